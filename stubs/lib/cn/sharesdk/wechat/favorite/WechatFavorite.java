// ShareSDK stand-in: the WechatFavorite platform.
package cn.sharesdk.wechat.favorite;

public class WechatFavorite extends cn.sharesdk.framework.Platform {
    public static final String NAME = "WechatFavorite";
}
