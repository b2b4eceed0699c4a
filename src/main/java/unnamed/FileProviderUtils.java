/*
 * Builds the file provider authority for the given context, for example package a.b gives
 * a.b.provider.
 */
package unnamed;

import android.content.Context;

/**
 * 文件提供者 工具类
 *
 */
public class FileProviderUtils {

    /**
     * 获得文件提供者名称（包名 + ".provider"）
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
