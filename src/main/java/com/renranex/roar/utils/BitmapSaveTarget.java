/*
 * Receives a decoded bitmap from a Glide request, saves it into the device image gallery through
 * MediaStore and reports the saved file's path, or a failure, to a PathLoadListener. The delivered
 * flag links the two callbacks, so clearing the target after a result does not add a second,
 * failure report.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

final class BitmapSaveTarget extends CustomTarget<Bitmap> {
    final Context context;
    final ImageRequestUtils.PathLoadListener callback;
    /**
     * Set as soon as onResourceReady runs, whether or not saving then succeeds; onLoadCleared
     * reads it to decide whether a failure is still owed.
     */
    private boolean delivered;

    BitmapSaveTarget(Context context, ImageRequestUtils.PathLoadListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.delivered = true;
        if (resource != null) {
            try {
                // The current time in milliseconds becomes the image title and the description is
                // empty; an exception from inserting, parsing or resolving the path is reported
                // through onLoadFailed.
                String url = MediaStore.Images.Media.insertImage(this.context.getContentResolver(), resource, System.currentTimeMillis() + "", "");
                Uri uri = Uri.parse(url);
                String path = ImageRequestUtils.getRealPathFromURI(uri, this.context);
                this.callback.onResourceReady(path);
            } catch (Exception e) {
                this.callback.onLoadFailed();
                e.printStackTrace();
            }
        } else {
            this.callback.onLoadFailed();
        }

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Clearing the target before a result is reported as a failure, and this callback must be non-null.
        if (!this.delivered) {
            this.callback.onLoadFailed();
        }
    }
}
