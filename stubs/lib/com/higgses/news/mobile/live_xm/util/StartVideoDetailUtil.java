// Stand-in for another maker's video module: only shows which video id it was asked to open.
package com.higgses.news.mobile.live_xm.util;

import android.content.Context;
import android.widget.Toast;

public class StartVideoDetailUtil {
    public static void startVideoActivity(Context context, int videoId) {
        Toast.makeText(context, "video " + videoId, Toast.LENGTH_SHORT).show();
    }
}
