/*
 * Static checks that the running Android release is at least Honeycomb (API 11) or Honeycomb MR1
 * (API 12).
 */
package com.renranex.roar.utils;

import android.os.Build;

/**
 * Platform version checks.
 */
public class BuildCompat {

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasHoneycombMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }
}
