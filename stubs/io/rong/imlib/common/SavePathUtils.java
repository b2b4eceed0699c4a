// Stand-in for RongCloud IMLib's SavePathUtils: where IM media files are kept (a folder under the
// given directory, created on demand).
package io.rong.imlib.common;

import java.io.File;

public class SavePathUtils {
    private static final String FOLDER = "rong_media";

    public static String getSavePath(File baseDir) {
        File dir = new File(baseDir, FOLDER);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getSavePath(String baseDir) {
        return getSavePath(new File(baseDir));
    }
}
