/*
 * Installs at most one process-wide handler that wraps whichever default handler was in place
 * before it. A crash becomes a text report that is logged, optionally sent as a package-limited
 * activity intent, and then passed on to the wrapped handler.
 */
package com.renranex.roar.utils.exception;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.renranex.roar.utils.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Catches uncaught exceptions: the report (device, version, stack trace) is logged and handed to
 * the screen registered for {@code action} (SUBJECT / TEXT extras), then the previous handler ends
 * the process as usual.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler installed;

    private final Context context;
    private final String action;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Context context, String action, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.action = action;
        this.previous = previous;
    }

    public static synchronized void init(Context context, String action) {
        // Later calls and calls without a context leave the first handler in place; synchronized
        // stops two racing calls from both installing.
        if (installed != null || context == null) {
            return;
        }
        // The current default is read before it is replaced, so the chain still ends in the
        // handler that was there first.
        installed = new CrashHandler(context.getApplicationContext(), action, Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(installed);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            String report = buildReport(thread, ex);
            LogUtils.e("CrashHandler", report);
            if (action != null) {
                Intent intent = new Intent(action);
                // Limiting the intent to this package means only this app's activities can receive
                // the report; NEW_TASK is needed because the stored context is the application
                // context, not an activity.
                intent.setPackage(context.getPackageName());
                intent.putExtra(Intent.EXTRA_SUBJECT, "Crash report " + context.getPackageName());
                intent.putExtra(Intent.EXTRA_TEXT, report);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        } catch (Throwable ignored) {
            // Reporting must never hide the original failure.
        }
        // This runs after the try block whether or not reporting succeeded, so the earlier handler
        // always gets the original thread and exception.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }

    private String buildReport(Thread thread, Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        pw.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        try {
            // If the package info lookup fails, the report gets the unknown-version line instead
            // of being lost.
            pw.println("app: " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception ignored) {
            pw.println("app: unknown version");
        }
        pw.println("thread: " + thread.getName());
        ex.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
