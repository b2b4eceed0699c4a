/*
 * Adds up the bytes in the app's internal and external cache folders by walking them recursively,
 * and formats the total as a short K/M/G string. Clearing hands both folders to FileUtils.delete.
 * The external cache is skipped whenever the platform returns null for it.
 */
package com.renranex.roar.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders, shown as text, and clearing them.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += folderSize(external);
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        FileUtils.delete(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            FileUtils.delete(external);
        }
    }

    private static long folderSize(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        // listFiles returns null for an unreadable folder or on an I/O error, and such a folder
        // counts as 0 bytes.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += folderSize(c);
            }
        }
        return total;
    }

    /** "0K", "12.3K", "4.5M", "1.2G". */
    public static String formatSize(long bytes) {
        // Example: 1,536 bytes gives 1.5K and 5,242,880 gives 5.0M, while anything under 1,024
        // bytes shows as 0K. Locale.US keeps the decimal point a dot.
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fM", mb);
        }
        return String.format(Locale.US, "%.1fG", mb / 1024);
    }
}
