/*
 * Forwards screen size and dp-to-px calls to ScreenUtil, which reads the application context's
 * metrics, or the system's before init.
 */
package com.renranex.roar.utils;

/**
 * Screen sizes; see {@link ScreenUtil}.
 */
public class ScreenUtils {

    public static int getWidthPixels() {
        return ScreenUtil.getWidthPixels();
    }

    public static int getHeightPixels() {
        return ScreenUtil.getHeightPixels();
    }

    public static int dp2px(int dp) {
        return ScreenUtil.dp2px(dp);
    }

    public static int dp2px(float dp) {
        return ScreenUtil.dp2px(dp);
    }
}
