/*
 * Glide RequestListener for file downloads that passes success, with the downloaded File, or
 * failure to an optional FileLoadListener and writes a verbose log line. Both methods return
 * false, so Glide still goes on to notify the request's target as usual.
 */
package com.renranex.roar.utils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

import com.bumptech.glide.request.target.Target;

final class ImageLoadListener implements RequestListener<File> {
    final ImageRequestUtils.FileLoadListener listener;

    ImageLoadListener(ImageRequestUtils.FileLoadListener fileLoadListener) {
        this.listener = fileLoadListener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
        // A null listener is allowed, and then only the log line is written.
        if (this.listener != null) {
            this.listener.onLoadFailed();
        }

        LogUtils.v("ImageUtils", "loadImage onResourceReady---");
        return false;
    }

    @Override
    public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
        if (this.listener != null) {
            this.listener.onResourceReady(file);
        }

        LogUtils.v("ImageUtils", "loadImage onResourceReady---" + file.getAbsolutePath());
        return false;
    }
}
