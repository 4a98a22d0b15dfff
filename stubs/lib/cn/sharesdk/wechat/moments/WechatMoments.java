// ShareSDK stand-in: the WechatMoments platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments extends cn.sharesdk.framework.Platform {
    public static final String NAME = "WechatMoments";
}
