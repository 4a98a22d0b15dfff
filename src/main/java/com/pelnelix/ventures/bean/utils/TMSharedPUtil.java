/*
 * Reads the logged-in user and theme colour from the private tm_shared preferences, parsing the
 * user JSON with Gson on each read.
 */
package com.pelnelix.ventures.bean.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelnelix.ventures.bean.TMUser;

public class TMSharedPUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("tm_shared", Context.MODE_PRIVATE);
    }

    /**
     * 未登录时为空的 TMUser
     */
    public static TMUser getTMUser(Context context) {
        // A missing tm_user key hands null to Gson, which returns null, so the fallback gives an
        // empty TMUser whose member_id is 0.
        TMUser user = new Gson().fromJson(prefs(context).getString("tm_user", null), TMUser.class);
        return user == null ? new TMUser() : user;
    }

    public static String getTMThemeColor(Context context) {
        return prefs(context).getString("tm_theme_color", null);
    }
}
