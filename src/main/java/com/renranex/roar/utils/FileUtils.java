package com.renranex.roar.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and folder helpers.
 */
public class FileUtils {

    /** Makes the folder (and its parents) if needed; null when it cannot be made. */
    public static File createFolder(String path) {
        if (path == null) {
            return null;
        }
        File folder = new File(path);
        if (folder.isDirectory() || folder.mkdirs()) {
            return folder;
        }
        return null;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    /** Renames (moves) a file; an existing target is replaced. */
    public static boolean rename(String fromPath, String toPath) {
        if (fromPath == null || toPath == null) {
            return false;
        }
        File from = new File(fromPath);
        File to = new File(toPath);
        if (to.exists()) {
            to.delete();
        }
        return from.renameTo(to);
    }

    /** Copies the file at {@code srcPath} to {@code destPath} (note the order: destination first). */
    public static boolean copy(String destPath, String srcPath) {
        if (destPath == null || srcPath == null) {
            return false;
        }
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtils.e("FileUtils", "copy failed: " + e.getMessage());
            return false;
        }
    }

    /** The last path segment of a path or URL, without query or fragment. */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String s = url;
        int q = s.indexOf('?');
        if (q >= 0) {
            s = s.substring(0, q);
        }
        int h = s.indexOf('#');
        if (h >= 0) {
            s = s.substring(0, h);
        }
        int slash = s.lastIndexOf('/');
        return slash >= 0 ? s.substring(slash + 1) : s;
    }
}
