/*
 * Caches bitmaps by string key; each entry costs its byteCount, so maxSize counts bytes.
 */
package com.renranex.roar.utils

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, bitmap: Bitmap?): Int {
        return if (bitmap != null) {
            bitmap.byteCount
        } else 1

    }

    override fun entryRemoved(evicted: Boolean, key: String, oldValue: Bitmap?, newValue: Bitmap?) {
        // Runs on eviction, removal and replacement, recycling any bitmap that leaves the cache.
        oldValue?.recycle()
    }
}
