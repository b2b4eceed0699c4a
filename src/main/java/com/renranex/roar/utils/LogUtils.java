/*
 * Static logging. Each call checks the enable switch, turns the message into text and prints it to
 * logcat. If a folder was set, it also queues a timestamped line for a background single-thread
 * executor, which appends it to app_log.txt in that folder.
 */
package com.renranex.roar.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Logging switch for the app: lines go to logcat while enabled and, once a folder is set, are also
 * appended to a file there.
 */
public class LogUtils {

    /**
     * Starts on, so logging works before any setEnable call.
     */
    private static boolean enable = true;
    private static String logFileFolder;
    private static ExecutorService fileWriter;

    public static void setEnable(boolean on) {
        enable = on;
    }

    public static void setLogFileFolder(String folder) {
        logFileFolder = folder;
    }

    public static void v(String tag, Object msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, Object msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, Object msg) {
        log(Log.INFO, tag, msg);
    }

    public static void e(String tag, Object msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void debug(Object msg) {
        log(Log.DEBUG, "LogUtils", msg);
    }

    private static void log(int priority, String tag, Object msg) {
        if (!enable) {
            return;
        }
        // String.valueOf turns a null message into "null", and a null tag falls back to
        // "LogUtils", so Log.println always gets non-null text.
        String text = String.valueOf(msg);
        String t = tag == null ? "LogUtils" : tag;
        Log.println(priority, t, text);
        writeToFile(t, text);
    }

    /**
     * Synchronized so that concurrent first calls create only one executor. Its single thread runs
     * the queued writes in the order they were queued.
     */
    private static synchronized void writeToFile(final String tag, final String text) {
        final String folder = logFileFolder;
        if (folder == null) {
            return;
        }
        if (fileWriter == null) {
            fileWriter = Executors.newSingleThreadExecutor();
        }
        // The time is taken here, at the call, so a line keeps its logging moment even when the
        // write runs later.
        final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        fileWriter.execute(() -> {
            File dir = new File(folder);
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            try (FileWriter w = new FileWriter(new File(dir, "app_log.txt"), true)) {
                w.write(time + " " + tag + ": " + text + "\n");
            } catch (IOException ignored) {
                // Logging never breaks the caller.
            }
        });
    }
}
