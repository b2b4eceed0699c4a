// Stand-in for EasyImgCompress's size formatter (com.zs.easy.imgcompress.util.GBMBKBUtil).
package com.zs.easy.imgcompress.util;

import java.util.Locale;

public final class GBMBKBUtil {
    private static final long KB = 1024L;
    private static final long MB = KB * 1024L;
    private static final long GB = MB * 1024L;

    private GBMBKBUtil() {
    }

    /** A byte count as text in the largest fitting unit, e.g. 1536 gives "1.50KB". */
    public static String getSize(long size) {
        if (size >= GB) {
            return String.format(Locale.US, "%.2fGB", size / (double) GB);
        } else if (size >= MB) {
            return String.format(Locale.US, "%.2fMB", size / (double) MB);
        } else if (size >= KB) {
            return String.format(Locale.US, "%.2fKB", size / (double) KB);
        }
        return size + "B";
    }
}
