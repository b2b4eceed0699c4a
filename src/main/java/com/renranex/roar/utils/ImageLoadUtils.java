/*
 * Both methods pass their arguments unchanged to the matching ImageRequestUtils.requestImage
 * overloads.
 */
package com.renranex.roar.utils;

import android.widget.ImageView;

/**
 * Image loading; see {@link ImageRequestUtils}.
 */
public class ImageLoadUtils {

    /**
     * With no size given, the target overload uses Integer.MAX_VALUE for both sides, which skips
     * the size override.
     */
    public static void requestImage(ImageView view, String url, int placeholder) {
        ImageRequestUtils.requestImage(view, url, placeholder);
    }

    public static void requestImage(ImageView view, String url, int width, int height, int placeholder) {
        ImageRequestUtils.requestImage(view, url, width, height, placeholder);
    }
}
