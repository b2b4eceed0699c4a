/*
 * Glide target that shows a loaded drawable in an ImageView, first giving PicHandler the chance to
 * swap it. The placeholder and error drawables passed to the start, clear and failure callbacks go
 * straight onto the view without passing through the handler.
 */
package com.renranex.roar.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

final class ImageViewTarget extends CustomTarget<Drawable> {
    final ImageRequestUtils.PicHandler picHandler;
    final ImageView imageView;

    ImageViewTarget(ImageRequestUtils.PicHandler picHandler, ImageView imageView) {
        this.picHandler = picHandler;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // A null result from handPic means keep the original, so the unmodified resource is shown;
        // any non-null result replaces it.
        Drawable rs = this.picHandler.handPic(resource);
        if (rs != null) {
            this.imageView.setImageDrawable(rs);
        } else {
            this.imageView.setImageDrawable(resource);
        }

    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        this.imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        this.imageView.setImageDrawable(errorDrawable);
    }
}
