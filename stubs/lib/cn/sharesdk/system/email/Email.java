// ShareSDK stand-in: the Email platform.
package cn.sharesdk.system.email;

public class Email extends cn.sharesdk.framework.Platform {
}
