package com.renranex.roar.ui.jchat.imageloader;

import android.widget.ImageView;

import java.io.IOException;

/**
 * Shows the image named by a URI (http, https, content, file, assets, drawable or a resource id)
 * in an ImageView.
 */
public interface ImageBase {
    void displayImage(String uri, ImageView imageView) throws IOException;
}
