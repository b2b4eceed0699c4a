/*
 * Gives absolute paths of five app folders and creates each one on first request. cache, image and
 * tmp live under the cache directory, and data and object live under the files directory. It also
 * stores the chosen server type in private shared preferences. init records the application
 * context and roots and creates all five folders, and exit empties the tmp folder.
 */
package com.renranex.roar.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.renranex.roar.ui.base.application.RoarBaseApplication;

import java.io.File;

/**
 * Folders the app keeps its files in, below the application's own cache and files folders, and
 * the chosen server type (1 = the normal server; any other value = the test server).
 */
public class CacheConfig {

    private static final String PREFS = "cache_config";
    private static final String KEY_SERVER_TYPE = "connect_server_type";

    /**
     * Set only by init. Until init runs, the server type cannot be saved and always reads back as
     * 1.
     */
    private static Context appContext;
    private static File cacheRoot;
    private static File dataRoot;

    /**
     * Each getter call below creates its folder if it is missing, so every folder exists right
     * after init.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        cacheRoot = appContext.getCacheDir();
        dataRoot = appContext.getFilesDir();
        getCacheFolderPath();
        getDataFolderPath();
        getImageCacheFolderPath();
        getTmpFolderPath();
        getObjectCacheFolderPath();
    }

    /** Drops the temporary files made during this run. */
    public static void exit() {
        // Deletes everything inside tmp but keeps the tmp folder itself.
        deleteChildren(new File(getTmpFolderPath()));
    }

    private static File cacheRoot() {
        // The root is chosen in this order: the running RoarBaseApplication's cache directory,
        // then the one init recorded, then a roar-cache folder under the JVM temporary directory.
        // dataRoot uses the same order.
        if (RoarBaseApplication.getApplication() != null) {
            return RoarBaseApplication.getApplication().getCacheDir();
        }
        return cacheRoot != null ? cacheRoot : new File(System.getProperty("java.io.tmpdir"), "roar-cache");
    }

    private static File dataRoot() {
        if (RoarBaseApplication.getApplication() != null) {
            return RoarBaseApplication.getApplication().getFilesDir();
        }
        return dataRoot != null ? dataRoot : new File(System.getProperty("java.io.tmpdir"), "roar-data");
    }

    private static String folder(File root, String name) {
        // Every getter builds its path this way, so each call creates a folder that has gone
        // missing.
        File f = new File(root, name);
        if (!f.exists()) {
            f.mkdirs();
        }
        return f.getAbsolutePath();
    }

    public static String getCacheFolderPath() {
        return folder(cacheRoot(), "cache");
    }

    public static String getImageCacheFolderPath() {
        return folder(cacheRoot(), "image");
    }

    public static String getTmpFolderPath() {
        return folder(cacheRoot(), "tmp");
    }

    public static String getDataFolderPath() {
        return folder(dataRoot(), "data");
    }

    public static String getObjectCacheFolderPath() {
        return folder(dataRoot(), "object");
    }

    public static void setConnectServerType(int type) {
        if (appContext != null) {
            // apply writes the value in the background. Before init, the call does nothing.
            prefs().edit().putInt(KEY_SERVER_TYPE, type).apply();
        }
    }

    public static int getConnectToServerType() {
        // When nothing has been saved, or before init, the default is 1, the normal server.
        return appContext != null ? prefs().getInt(KEY_SERVER_TYPE, 1) : 1;
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void deleteChildren(File dir) {
        // listFiles returns null for a path that is not a readable directory, and then nothing is
        // deleted.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // A folder's contents are deleted first, because File.delete cannot remove a
                // folder that still has files in it.
                deleteChildren(f);
            }
            f.delete();
        }
    }
}
