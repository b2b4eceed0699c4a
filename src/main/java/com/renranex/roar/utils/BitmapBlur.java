/*
 * Blurs a bitmap with a box filter 2 × radius + 1 pixels wide, run along every row and then every
 * column. doBlur loads the pixels into an int array. boxPass writes row averages into a second
 * array and column averages back into the first, which is then stored in the bitmap.
 */
package com.renranex.roar.utils;

import android.graphics.Bitmap;

/**
 * A box blur (two passes, horizontal then vertical) over the pixels of a bitmap.
 */
public class BitmapBlur {

    /**
     * Blurs with the given radius; with {@code canReuseInBitmap} the input is blurred in place when
     * it is mutable, otherwise a copy is made.
     */
    public static Bitmap doBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        if (source == null) {
            return null;
        }
        // The caller's own bitmap is changed only when reuse is allowed and it is mutable;
        // otherwise a new mutable ARGB_8888 copy is blurred and returned.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null || radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(pix, tmp, w, h, radius, true);
        boxPass(tmp, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            // window [i - r, i + r]
            for (int k = -r; k <= r; k++) {
                // Seeds the window for position 0 with indices -r to r clamped to the edge, so the
                // edge pixel repeats. With r = 1 the first window is pixels 0, 0 and 1, and count
                // ends at 2r + 1.
                int idx = clamp(k, len);
                int p = in[index(line, idx, w, horizontal)];
                // The unsigned shift keeps alpha positive; a signed one would make alpha above 127
                // negative.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                count++;
            }
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = ((int) (a / count) << 24) | ((int) (red / count) << 16)
                        | ((int) (g / count) << 8) | (int) (b / count);
                // Slides the window one step by dropping pixel i − r and adding i + r + 1, both
                // clamped, so each output costs the same whatever the radius.
                int outIdx = clamp(i - r, len);
                int inIdx = clamp(i + r + 1, len);
                int po = in[index(line, outIdx, w, horizontal)];
                int pi = in[index(line, inIdx, w, horizontal)];
                a += (pi >>> 24) - (po >>> 24);
                red += ((pi >> 16) & 0xff) - ((po >> 16) & 0xff);
                g += ((pi >> 8) & 0xff) - ((po >> 8) & 0xff);
                b += (pi & 0xff) - (po & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
