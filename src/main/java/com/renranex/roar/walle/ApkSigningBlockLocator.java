package com.renranex.roar.walle;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK Signing Block of an APK (the block right before the ZIP central directory) and
 * splits it into its ID-value pairs.
 *
 * <p>Layout: the ZIP end-of-central-directory record gives the central directory offset; the
 * 24 bytes before that offset are the block's size (uint64) and the magic "APK Sig Block 42";
 * the block itself is uint64 size, then pairs of (uint64 length, uint32 id, value), then uint64
 * size and the magic again. All numbers are little-endian.
 */
final class ApkSigningBlockLocator {

    private static final int EOCD_SIG = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkSigningBlockLocator() {
    }

    /** The whole signing block and its offset in the file. */
    static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long cdOffset = findCentralDirectoryOffset(channel);
        if (cdOffset < 32) {
            throw new SignatureNotFoundException("APK too small for an APK Signing Block");
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        readFully(channel, footer, cdOffset - 24);
        footer.flip();
        long sizeInFooter = footer.getLong(0);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("no APK Signing Block before the central directory");
        }
        if (sizeInFooter < 24 || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("bad APK Signing Block size " + sizeInFooter);
        }
        int total = (int) (sizeInFooter + 8);
        long blockOffset = cdOffset - total;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException("APK Signing Block offset out of range");
        }
        ByteBuffer block = ByteBuffer.allocate(total).order(ByteOrder.LITTLE_ENDIAN);
        readFully(channel, block, blockOffset);
        block.flip();
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes differ");
        }
        return Pair.of(block, blockOffset);
    }

    /** The ID-value pairs of a signing block, each value as its own buffer. */
    static Map<Integer, ByteBuffer> findIdValues(ByteBuffer apkSigningBlock) throws SignatureNotFoundException {
        ByteBuffer block = apkSigningBlock.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        // Pairs sit between the leading size (8 bytes) and the trailing size + magic (24 bytes).
        int start = 8;
        int end = block.capacity() - 24;
        if (end < start) {
            throw new SignatureNotFoundException("APK Signing Block too small");
        }
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        int pos = start;
        while (pos < end) {
            if (end - pos < 8) {
                throw new SignatureNotFoundException("truncated ID-value pair");
            }
            long len = block.getLong(pos);
            if (len < 4 || len > end - pos - 8) {
                throw new SignatureNotFoundException("bad ID-value pair length " + len);
            }
            int id = block.getInt(pos + 8);
            int valueStart = pos + 12;
            int valueLen = (int) len - 4;
            ByteBuffer value = block.duplicate();
            value.position(valueStart);
            value.limit(valueStart + valueLen);
            values.put(id, value.slice());
            pos += 8 + (int) len;
        }
        return values;
    }

    private static long findCentralDirectoryOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long size = channel.size();
        if (size < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("not a ZIP file");
        }
        int maxComment = (int) Math.min(0xFFFF, size - EOCD_MIN_SIZE);
        ByteBuffer tail = ByteBuffer.allocate(maxComment + EOCD_MIN_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        long tailStart = size - tail.capacity();
        readFully(channel, tail, tailStart);
        tail.flip();
        for (int i = tail.capacity() - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIG) {
                int commentLen = tail.getShort(i + 20) & 0xFFFF;
                if (i + EOCD_MIN_SIZE + commentLen == tail.capacity()) {
                    return tail.getInt(i + 16) & 0xFFFFFFFFL;
                }
            }
        }
        throw new SignatureNotFoundException("no ZIP end of central directory record");
    }

    private static void readFully(FileChannel channel, ByteBuffer dst, long position) throws IOException {
        long pos = position;
        while (dst.hasRemaining()) {
            int n = channel.read(dst, pos);
            if (n < 0) {
                throw new IOException("unexpected end of file");
            }
            pos += n;
        }
    }
}
