package com.renranex.roar.utils;

import android.widget.ImageView;

/**
 * Image loading; see {@link ImageUtils2}.
 */
public class ImageLoadUtils {

    public static void requestImage(ImageView view, String url, int placeholder) {
        ImageUtils2.requestImage(view, url, placeholder);
    }

    public static void requestImage(ImageView view, String url, int width, int height, int placeholder) {
        ImageUtils2.requestImage(view, url, width, height, placeholder);
    }
}
