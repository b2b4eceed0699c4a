/*
 * A Picasso target that hands a loaded bitmap to the detail activity for one ImageView, ignoring
 * failures and the placeholder phase. Picasso holds targets only weakly, so the caller must keep
 * this object referenced until loading ends.
 */
package com.renranex.roar.ui.escortvoice

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ImageBitmapLoadCallback(
    private val activity: EscortVoiceDetailActivity,
    private val imageView: ImageView
) : Target {

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        // A recycled bitmap can no longer be drawn, so it is dropped.
        if (!bitmap.isRecycled) {
            activity.setBitmapForImage(imageView, bitmap)
        }
    }

    override fun onBitmapFailed(errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }
}
