package com.renranex.roar.ui.jchat;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

/**
 * File helpers used at start-up.
 */
public class FileUtil {

    /**
     * Android 9+ lets only one process use a WebView data folder, so a side process gets its own
     * folder, named after the process.
     */
    public static void initWebViewDataDirectory(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        String processName = Application.getProcessName();
        if (processName != null && !processName.equals(context.getPackageName())) {
            try {
                WebView.setDataDirectorySuffix(processName);
            } catch (IllegalStateException e) {
                // A WebView of this process exists already; it keeps the folder it has.
            }
        }
    }
}
