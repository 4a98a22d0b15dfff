// ShareSDK stand-in: the Wechat platform.
package cn.sharesdk.wechat.friends;

public class Wechat extends cn.sharesdk.framework.Platform {
    public static final String NAME = "Wechat";
}
