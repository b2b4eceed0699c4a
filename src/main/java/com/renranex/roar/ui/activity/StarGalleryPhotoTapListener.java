/*
 * Handles a tap on the zoomed photo by flipping the activity's labelsHidden flag and then
 * finishing the activity, so any photo tap closes the gallery.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.renranex.roar.widget.zoomview.ZoomViewAttacher;

class StarGalleryPhotoTapListener implements ZoomViewAttacher.OnPhotoTapListener {
    final StarGalleryActivity activity;

    StarGalleryPhotoTapListener(StarGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        this.activity.labelsHidden = !this.activity.labelsHidden;

        this.activity.finish();
    }
}
