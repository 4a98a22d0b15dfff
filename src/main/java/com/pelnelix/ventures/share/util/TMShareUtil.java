/*
 * Opens the ShareSDK one-key share panel to share text, a local image path or a link. getInstance
 * stores the context in a static field and creates a new OnekeyShare on every call, so it must be
 * called before each share. Each share method then sets content and callbacks on that panel and
 * shows it. For links, a customize callback fills the parameters per platform, and it turns the
 * thumbnail into an absolute URL or falls back to the app icon from getBitmap.
 */
package com.pelnelix.ventures.share.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.bean.TMPictureShare;
import com.pelnelix.ventures.share.bean.TMTextShare;

import java.util.ArrayList;
import java.util.List;

public class TMShareUtil {

    static TMShareUtil instance;
    private static Context mContext;
    private static OnekeyShare onekeyShare;

    /**
     * Returns the single shared instance, but replaces the static context and panel on each call.
     * Calling it before every share keeps the text, hidden platforms and callbacks of an earlier
     * share off the new panel.
     */
    public static TMShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new TMShareUtil();
        }
        mContext = context;
        onekeyShare = new OnekeyShare();
        return instance;
    }

    public void shareText(TMTextShare textShare) {
        onekeyShare.setText(textShare.getContent());
        onekeyShare.show(mContext);
    }

    public void shareText(TMTextShare textShare, PlatformActionListener listener) {
        onekeyShare.setText(textShare.getContent());
        onekeyShare.setCallback(listener);
        onekeyShare.show(mContext);
    }

    public void shareImagePath(TMPictureShare pictureShare) {
        onekeyShare.setImagePath(pictureShare.getContent());
        onekeyShare.show(mContext);
    }

    public void shareImagePath(TMPictureShare pictureShare, PlatformActionListener listener) {
        onekeyShare.setImagePath(pictureShare.getContent());
        onekeyShare.setCallback(listener);
        onekeyShare.show(mContext);
    }

    /**
     * An empty list hides no platform, and the null listener passed on sets no result callback.
     */
    public void shareLink(TMLinkShare linkShare) {
        shareLink(linkShare, new ArrayList<String>());
    }

    public void shareLink(TMLinkShare linkShare, List<String> hideLists) {
        shareLink(linkShare, hideLists, null);
    }

    public void shareLink(TMLinkShare linkShare, PlatformActionListener listener) {
        shareLink(linkShare, null, listener);
    }

    public void shareLink(TMLinkShare linkShare, List<String> hideLists, PlatformActionListener listener) {
        // The panel calls this once the user has picked a platform. Only then is the content
        // filled in, so each platform gets its own mix of title, text, URL and image.
        ShareContentCustomizeCallback callback = new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    paramsToShare.setText(linkShare.getDescription());
                    // With an empty or null thumbnail the app icon bitmap is sent. A thumbnail
                    // containing "http" anywhere is used as it is. Anything else is treated as a
                    // server path, so "/img/a.png" becomes BASE_URL + "/img/a.png".
                    if (TextUtils.isEmpty(linkShare.getThumb())) {
                        paramsToShare.setImageData(getBitmap(mContext));
                    } else {
                        if (linkShare.getThumb().indexOf("http") != -1) {
                            paramsToShare.setImageUrl(linkShare.getThumb());
                        } else {
                            paramsToShare.setImageUrl(TMServerConfig.BASE_URL + linkShare.getThumb());
                        }
                    }
                    paramsToShare.setUrl(linkShare.getUrl());
                    paramsToShare.setTitle(linkShare.getTitle());
                } else if (platform.getName().equals(Wechat.NAME)
                        || platform.getName().equals(WechatMoments.NAME)
                        || platform.getName().equals(WechatFavorite.NAME)) {
                    paramsToShare.setTitle(linkShare.getTitle());
                    paramsToShare.setUrl(linkShare.getUrl());
                    paramsToShare.setText(linkShare.getDescription());
                    if (TextUtils.isEmpty(linkShare.getThumb())) {
                        paramsToShare.setImageData(getBitmap(mContext));
                    } else {
                        if (linkShare.getThumb().indexOf("http") != -1) {
                            paramsToShare.setImageUrl(linkShare.getThumb());
                        } else {
                            paramsToShare.setImageUrl(TMServerConfig.BASE_URL + linkShare.getThumb());
                        }
                    }
                    // Makes the WeChat targets send the title, text and image as a web page card
                    // that opens the URL.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                } else if (platform.getName().equals(QQ.NAME)
                        || platform.getName().equals(QZone.NAME)) {
                    paramsToShare.setText(linkShare.getDescription());
                    if (TextUtils.isEmpty(linkShare.getThumb())) {
                        paramsToShare.setImageData(getBitmap(mContext));
                    } else {
                        if (linkShare.getThumb().indexOf("http") != -1) {
                            paramsToShare.setImageUrl(linkShare.getThumb());
                        } else {
                            paramsToShare.setImageUrl(TMServerConfig.BASE_URL + linkShare.getThumb());
                        }
                    }
                    paramsToShare.setUrl(linkShare.getUrl());
                    paramsToShare.setTitle(linkShare.getTitle());
                    // QQ and QZone also get the link URL as their title link and site URL.
                    paramsToShare.setTitleUrl(linkShare.getUrl());
                    paramsToShare.setSiteUrl(linkShare.getUrl());
                } else {
                    // Other platforms get the thumbnail unchanged: no base URL prefix and no icon
                    // fallback.
                    paramsToShare.setText(linkShare.getDescription());
                    paramsToShare.setImageUrl(linkShare.getThumb());
                    paramsToShare.setUrl(linkShare.getUrl());
                    paramsToShare.setTitle(linkShare.getTitle());
                }
            }
        };

        // A null listener leaves the new panel with no result callback.
        if (listener != null) {
            onekeyShare.setCallback(listener);
        }

        // Each name in the list is hidden from the panel, and a null or empty list hides nothing.
        if (hideLists != null && hideLists.size() > 0) {
            for (String hide : hideLists) {
                onekeyShare.addHiddenPlatform(hide);
            }
        }

        onekeyShare.setShareContentCustomizeCallback(callback);
        onekeyShare.show(mContext);
    }

    /**
     * linkShare is not read here. The caller's callback has to fill in all the content.
     */
    public void shareLink(TMLinkShare linkShare, PlatformActionListener listener, ShareContentCustomizeCallback callback) {
        onekeyShare.setCallback(listener);
        onekeyShare.setShareContentCustomizeCallback(callback);
        onekeyShare.show(mContext);
    }


    /**
     * Gets this package's icon through the application's PackageManager and returns its bitmap, so
     * the icon must be a BitmapDrawable for the cast to hold.
     */
    public synchronized static Bitmap getBitmap(Context context) {
        ApplicationInfo info = null;
        PackageManager pkManager = null;
        try {
            pkManager = context.getApplicationContext().getPackageManager();
            info = pkManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // info stays null
        }
        BitmapDrawable bd = (BitmapDrawable) pkManager.getApplicationIcon(info);
        return bd.getBitmap();
    }

}
