/*
 * A process-wide singleton that caches decoded Bitmaps in a BitmapCache sized to 5% of the maximum
 * heap. Keys are "img_" plus a resource id or a URL. GIF lookups use a separate "gif_" key space
 * and return null while gifCache is unset. getInstance creates the cache on its first call, and
 * every later put and get shares the same LRU state.
 */
package com.renranex.roar.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import pl.droidsonroids.gif.GifDrawable;

public class ImageCache {


    private LruCache<String, Bitmap> bitmapCache;
    private LruCache<String, GifDrawable> gifCache;
    private static ImageCache instance;

    private ImageCache() {
        float percentage = 0.05f;
        // maxMemory is in bytes, so a 256 MiB heap gives round(0.05 × 268435456) = 13421773 bytes.
        int cache = Math.round(percentage * Runtime.getRuntime().maxMemory());
        initMemCache(cache);
    }

    /**
     * Synchronized, so two threads making the first call at once still create only one instance.
     */
    public synchronized static ImageCache getInstance() {
        if (instance == null) instance = new ImageCache();
        return instance;
    }

    public GifDrawable getGifDrawable(int resId, int key) {
        if (gifCache == null) return null;
        // This key joins resId and key with "_", while putGifDrawable stores under "gif_" + id, so
        // a lookup only hits when id was written in the form resId_key.
        GifDrawable gifDrawable = gifCache.get("gif_" + resId + "_" + key);
        return gifDrawable;
    }


    public Bitmap getImage(int resId) {
        Bitmap bitmap = bitmapCache.get("img_" + resId);
        return bitmap;
    }
    public Bitmap getImage(String url) {
        Bitmap bitmap = bitmapCache.get("img_" + url);
        return bitmap;
    }

    public void putGifDrawable(String id, GifDrawable drawable) {
        if (gifCache == null) return;
        if (drawable != null)
            gifCache.put("gif_" + id, drawable);
    }


    public void putImage(int resId, Bitmap bitmap) {
        if (bitmap != null) {
            bitmapCache.put("img_" + resId, bitmap);
        }
    }
    public void putImage(String url, Bitmap bitmap) {
        if (bitmap != null) {
            bitmapCache.put("img_" + url, bitmap);
        }
    }

    public GifDrawable getGifDrawable(String url) {
        if (gifCache == null) return null;
        GifDrawable gifDrawable = gifCache.get("gif_" + url);
        return gifDrawable;
    }


    private void initMemCache(int cache) {
        // Converts bytes to KB to match BitmapCache.sizeOf; the 13421773-byte example gives a
        // capacity of 13107 KB.
        int cacheSize = cache / 1024;
        bitmapCache = new BitmapCache(cacheSize);
    }


    public void clear() {
        if (bitmapCache.size() > 0) {
            bitmapCache.evictAll();
        }
    }

}
