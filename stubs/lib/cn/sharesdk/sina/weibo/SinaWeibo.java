// ShareSDK stand-in: the SinaWeibo platform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo extends cn.sharesdk.framework.Platform {
    public static final String NAME = "SinaWeibo";
}
