/*
 * Glide target that puts a loaded drawable on a View as its background and restores the
 * placeholder as background when the load is cleared. Start and failure callbacks keep
 * CustomTarget's empty defaults, which leave the background as it was.
 */
package com.renranex.roar.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

final class ViewBackgroundTarget extends CustomTarget<Drawable> {
    final View view;

    ViewBackgroundTarget(View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        this.view.setBackground(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.view.setBackground(placeholder);
    }
}
