// ShareSDK stand-in (a sharing service no registry serves): ShareParams holds what is shared.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_SHARE = 9;

    /**
     * Gives the class's simple name in this stub, whereas in ShareSDK each platform class supplies
     * its own name.
     */
    public String getName() {
        return getClass().getSimpleName();
    }

    public static class ShareParams extends HashMap<String, Object> {
        public void setText(String text) { put("text", text); }
        public void setImagePath(String imagePath) { put("imagePath", imagePath); }
        public void setImageData(Bitmap imageData) { put("imageData", imageData); }
        public void setImageUrl(String imageUrl) { put("imageUrl", imageUrl); }
        public void setUrl(String url) { put("url", url); }
        public void setTitle(String title) { put("title", title); }
        public void setTitleUrl(String titleUrl) { put("titleUrl", titleUrl); }
        public void setSiteUrl(String siteUrl) { put("siteUrl", siteUrl); }
        public void setShareType(int shareType) { put("shareType", shareType); }
    }
}
