/*
 * Receives a bitmap loaded through Glide's CustomTarget and shows it as the background of a given
 * view, building the drawable from the given context's resources.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

final class BackgroundBitmapTarget extends CustomTarget<Bitmap> {
    final View view;
    final Context context;

    BackgroundBitmapTarget(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Nothing is cleared here, so the view keeps its last bitmap background after the load is
     * cleared.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Building the drawable with the context's resources gives it that resources' display
        // density.
        this.view.setBackground(new BitmapDrawable(this.context.getResources(), resource));
    }
}
