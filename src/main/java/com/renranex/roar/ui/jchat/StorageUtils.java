package com.renranex.roar.ui.jchat;

import android.os.Environment;

/**
 * Storage checks for voice recording.
 */
public class StorageUtils {
    /** Whether the shared (external) storage is mounted and writable. */
    public static boolean isSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
