/*
 * Glide target that feeds an ImageView. The loaded drawable passes through the handler's handPic
 * when a handler is set. The placeholder is shown when loading starts and again when the request
 * is cleared.
 */
package com.renranex.roar.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a loaded picture into the view after the handler has worked on it.
 */
final class PicHandlerTarget extends CustomTarget<Drawable> {
    final ImageRequestUtils.PicHandler handler;
    final ImageView view;

    PicHandlerTarget(ImageRequestUtils.PicHandler handler, ImageView view) {
        this.handler = handler;
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable d = handler != null ? handler.handPic(resource) : resource;
        view.setImageDrawable(d);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A null error drawable leaves whatever the view already shows, such as the placeholder
        // set in onLoadStarted.
        if (errorDrawable != null) {
            view.setImageDrawable(errorDrawable);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Swapping in the placeholder stops the view from holding the cleared resource, which
        // Glide may reuse.
        view.setImageDrawable(placeholder);
    }
}
