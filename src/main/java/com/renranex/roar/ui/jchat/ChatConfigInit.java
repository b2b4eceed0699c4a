package com.renranex.roar.ui.jchat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings kept in their own preferences file; "isOpen" records that the chat screen was
 * opened from outside and still has to load its data.
 */
public class ChatConfigInit {
    private static final String KEY_IS_OPEN = "isOpen";
    private static SharedPreferences preferences;

    public static void init(Context context, String configName) {
        preferences = context.getApplicationContext().getSharedPreferences(configName, Context.MODE_PRIVATE);
    }

    public static boolean getIsOpen() {
        return preferences != null && preferences.getBoolean(KEY_IS_OPEN, false);
    }

    public static void setIsOpen(boolean isOpen) {
        if (preferences != null) {
            preferences.edit().putBoolean(KEY_IS_OPEN, isOpen).apply();
        }
    }
}
