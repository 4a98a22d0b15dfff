// ShareSDK stand-in: the QZone platform.
package cn.sharesdk.tencent.qzone;

public class QZone extends cn.sharesdk.framework.Platform {
    public static final String NAME = "QZone";
}
