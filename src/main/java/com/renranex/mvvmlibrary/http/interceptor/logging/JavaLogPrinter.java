package com.renranex.mvvmlibrary.http.interceptor.logging;

import android.util.Log;

import java.util.logging.Logger;

/**
 * Bridges Android log priorities to java.util.logging, collapsing them to two levels.
 */
class JavaLogPrinter {
    static void print(int priority, String tag, String msg) {
        final Logger logger = Logger.getLogger(tag);
        // Only Log.INFO maps to INFO. Every other priority, including DEBUG, VERBOSE and ERROR, is
        // logged at WARNING.
        switch (priority) {
            case Log.INFO:
                logger.log(java.util.logging.Level.INFO, msg);
                break;
            default:
                logger.log(java.util.logging.Level.WARNING, msg);
        }

    }
}
