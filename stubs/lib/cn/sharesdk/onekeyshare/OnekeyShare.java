// ShareSDK stand-in (a sharing service no registry serves): a dialog of the platforms not hidden;
// the picked one's params go to the listener. Nothing is posted.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OnekeyShare {

    private static final Platform[] PLATFORMS = {new cn.sharesdk.sina.weibo.SinaWeibo(),
            new cn.sharesdk.wechat.friends.Wechat(), new cn.sharesdk.wechat.moments.WechatMoments(),
            new cn.sharesdk.wechat.favorite.WechatFavorite(), new cn.sharesdk.tencent.qq.QQ(),
            new cn.sharesdk.tencent.qzone.QZone(), new cn.sharesdk.system.email.Email()};

    private final Set<String> hiddenPlatforms = new HashSet<>();
    private String text, imagePath;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setText(String text) { this.text = text; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public void setCallback(PlatformActionListener callback) { this.callback = callback; }
    public void addHiddenPlatform(String platform) { hiddenPlatforms.add(platform); }
    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) { customizeCallback = callback; }

    public void show(Context context) {
        List<Platform> offered = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Platform platform : PLATFORMS) {
            if (!hiddenPlatforms.contains(platform.getName())) {
                offered.add(platform);
                names.add(platform.getName());
            }
        }
        // A plain AlertDialog list here; the real OnekeyShare shows its own platform grid page.
        new AlertDialog.Builder(context)
                .setItems(names.toArray(new String[0]), (dialog, which) -> share(offered.get(which))).show();
    }

    private void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);
        params.setImagePath(imagePath);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        // Every pick ends in onComplete here, while real ShareSDK shares can also end in onError
        // or onCancel.
        if (callback != null) {
            callback.onComplete(platform, Platform.ACTION_SHARE, params);
        }
    }
}
