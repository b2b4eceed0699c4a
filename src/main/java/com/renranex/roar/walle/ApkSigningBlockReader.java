/*
 * Reads an ID-keyed value from the APK Signing Block of a file, as raw bytes or as UTF-8 text. get
 * and getString go through getAll, which opens the file, lets ApkSigningBlockLocator find the
 * block and split it into entries, then closes the file. Any I/O failure or missing block becomes
 * null instead of an exception. Each call reopens and rescans the APK, and nothing is cached
 * between calls.
 */
package com.renranex.roar.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * 从 APK Signing Block 中读取数据
 */
public final class ApkSigningBlockReader {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ApkSigningBlockReader(){}

    public static byte[]get(File apk, int id) {

        // Null here means the APK could not be read or has no signing block.
        Map<Integer, ByteBuffer> values = getAll(apk);
        if (values == null) {
            return null;
        }
        ByteBuffer buffer = values.get(id);
        if (buffer == null) {
            return null;
        }
        return getBytes(buffer);
    }

    /**
     * Returns null, not an empty map, when the file can't be read or no block is found; both
     * exceptions are swallowed, so callers can't tell the two cases apart.
     */
    private static Map<Integer, ByteBuffer> getAll(File apk) {

        RandomAccessFile apkFile = null;
        FileChannel apkChannel = null;
        Map<Integer, ByteBuffer> result = null;
        try {
            apkFile = new RandomAccessFile(apk, "r");
            apkChannel = apkFile.getChannel();
            Pair<ByteBuffer, Long> pair = ApkSigningBlockLocator.findApkSigningBlock(apkChannel);
            ByteBuffer apkSigningBlock = pair.getFirst();
            result = ApkSigningBlockLocator.findIdValues(apkSigningBlock);
        } catch (IOException ignored) {
        } catch (SignatureNotFoundException ignored) {
        }finally {
            // Each close swallows its own error, so a failed close never replaces a result that
            // was already read.
            if (apkChannel != null) {
                try {
                    apkChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    private static byte[] getBytes(ByteBuffer buffer) {

        // array() needs a buffer backed by an accessible array. arrayOffset is added because the
        // value can be a view into the larger block: offset 100, position 0 and limit 8 copy array
        // bytes 100 to 107.
        byte[] bytes = buffer.array();
        int begin = buffer.arrayOffset() + buffer.position();
        int end = buffer.arrayOffset() + buffer.limit();
        return Arrays.copyOfRange(bytes, begin, end);
    }

    public static String getString(File apk, int id) {
        byte[] bytes = get(apk, id);
        if (bytes == null) {
            return null;
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run.
            return new String(bytes,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
