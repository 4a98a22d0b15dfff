/*
 * Keeps the server settings of the discover module and a cached id for the current user.
 */
package com.pelnelix.ventures.tm_discover.config;

import android.content.Context;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;

/**
 * 接口配置
 */

public class ServerConfig {
    public static final String VERSION_URL = TMServerConfig.BASE_URL;

    public static final String AES_PASSWORD = "AES_PASSWORD_16B";

    private static int userId;

    /**
     * Refreshes the static cache when a user is stored. With no user it returns the last cached
     * id, or 0 if none was ever cached.
     */
    public static int getUserId(Context context) {
        TMUser user = TMSharedPUtil.getTMUser(context);
        if (user != null) {
            userId = user.getMember_id();
        }

        return userId;
    }

}
