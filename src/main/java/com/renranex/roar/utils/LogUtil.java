/*
 * Thin forwarder: d, i and e pass the tag and message unchanged to LogUtils, so its switch and
 * file output apply.
 */
package com.renranex.roar.utils;

/**
 * Logging; see {@link LogUtils}.
 */
public class LogUtil {

    public static void d(String tag, Object msg) {
        LogUtils.d(tag, msg);
    }

    public static void i(String tag, Object msg) {
        LogUtils.i(tag, msg);
    }

    public static void e(String tag, Object msg) {
        LogUtils.e(tag, msg);
    }
}
