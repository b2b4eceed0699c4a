package com.renranex.roar.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps: a click counts only if the last counted one was long enough ago.
 */
public class ClickUtils {

    private static final long DEFAULT_INTERVAL = 800L;
    private static long lastClickTime;

    public static boolean isValidClick() {
        return isValidClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isValidClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
