/*
 * Receives the bitmap Glide loads for one gallery page. A usable bitmap is shown in that page's
 * image view, the activity's shared loading progress view is hidden, and the activity then
 * attaches zoom and tap handling to the image view.
 */
package com.renranex.roar.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class GalleryImageTarget extends SimpleTarget<Bitmap> {
    final StarGalleryActivity activity;
    final ImageView imageView;

    GalleryImageTarget(StarGalleryActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // A recycled bitmap cannot be drawn, so it is ignored and neither the image nor the
        // progress view changes.
        if (!resource.isRecycled()) {
            this.imageView.setImageBitmap(resource);
            View progressView = this.activity.loadingProgress;
            // The change is mirrored to the analytics agent.
            progressView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(progressView, View.INVISIBLE);
            this.activity.processPhotoEvent(this.imageView);
        }
    }
}
