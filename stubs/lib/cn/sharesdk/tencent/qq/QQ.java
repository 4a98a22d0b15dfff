// ShareSDK stand-in: the QQ platform.
package cn.sharesdk.tencent.qq;

public class QQ extends cn.sharesdk.framework.Platform {
    public static final String NAME = "QQ";
}
