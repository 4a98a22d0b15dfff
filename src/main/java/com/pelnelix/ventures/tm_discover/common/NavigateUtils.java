/*
 * Routes a tapped Plates.Service to a screen. serviceType 1 opens a native screen, and any other
 * type opens CommonH5Activity with the service URL. For a logged-in user, that URL gets the member
 * id and token added. navigate2Video finds a video launcher class by name at runtime and calls it
 * through reflection, and shows a toast if that fails.
 */
package com.pelnelix.ventures.tm_discover.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_discover.pojo.Plates;
import com.pelnelix.ventures.tm_discover.ui.CommonActivity;
import com.pelnelix.ventures.tm_discover.ui.CommonH5Activity;

import java.lang.reflect.Method;

public class NavigateUtils {

    /**
     * 页面跳转中转 中转路由
     */
    public static void navigate(Context context, Plates.Service service) {
        boolean isNative = service.serviceType == 1;
        if (isNative) {
            navigate2Native(context, service);
        } else {
            String url = service.url;
            TMUser user = TMSharedPUtil.getTMUser(context);
            // The check uses the member code, but the member id and token are what get appended.
            // For example, "p" becomes "p?user_id=42&fc_token=T", and "p?a=1" becomes
            // "p?a=1&user_id=42&fc_token=T".
            if (user.getMember_code() != null) {
                if (url.contains("?")) {
                    url += "&user_id=" + user.getMember_id();
                } else {
                    url += "?user_id=" + user.getMember_id();
                }
                url += "&fc_token=" + user.getToken();
            }
            navigate2H5(context, service.serviceName, url);
        }
    }

    /**
     * 页面跳转中转 跳转到H5
     */
    private static void navigate2H5(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonH5Activity.class);
        Bundle bundle = new Bundle();
        // Passes the title and URL under the keys "title" and "load_url".
        bundle.putString("title", title);
        bundle.putString("load_url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 页面跳转中转 跳转到Native
     */
    private static void navigate2Native(Context context, Plates.Service service) {
        Intent intent;
        Bundle bundle = new Bundle();

        /*
         * 栏目分类页直接启动，并传入分类ID
         */
        if ("com.pelnelix.ventures.tm_qing_news.ui.TMNewsNavigateActivity".equals(service.androidSrc)) {
            try {
                int tabId = Integer.valueOf(service.androidConf);
                intent = new Intent(context, Class.forName(service.androidSrc));
                intent.putExtra("plate_id", tabId);
                intent.putExtra("title_name", service.serviceName);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Every other native service goes to CommonActivity, with its class name under
        // "android_src" and its ak under "auth_key".
        intent = new Intent(context, CommonActivity.class);
        bundle.putString("android_src", service.androidSrc);
        bundle.putString("auth_key", service.ak);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 页面跳转中转 跳转到视频
     */
    public static void navigate2Video(Context context, int videoId) {

        try {
            // The class is looked up by name, so this module needs no compile-time link to the
            // video module. A missing class or method ends in the catch block and its toast.
            Class clazz = Class.forName("com.higgses.news.mobile.live_xm.util.StartVideoDetailUtil");

            Method method = clazz.getMethod("startVideoActivity", Context.class, int.class);
            method.invoke(null, context, videoId);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "视频跳转失败", Toast.LENGTH_SHORT).show();
        }
    }
}
