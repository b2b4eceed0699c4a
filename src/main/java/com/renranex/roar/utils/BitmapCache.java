/*
 * An LruCache of Bitmaps whose capacity is counted in kilobytes; entries it removes need no extra
 * cleanup.
 */
package com.renranex.roar.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapCache extends LruCache<String, Bitmap> {


    BitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // 缓存Bitmap实际占用内存单位为KB
        int size = BitmapUtils.getBitmapSize(value) / 1024;
        // A bitmap under 1 KB would weigh 0, so it counts as 1 and still uses up capacity.
        return size == 0 ? 1 : size;
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
    }
}
