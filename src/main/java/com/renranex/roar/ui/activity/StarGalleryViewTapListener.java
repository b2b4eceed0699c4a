/*
 * Finishes the gallery activity when ZoomViewAttacher reports a view tap, unlike the photo tap
 * listener leaving labelsHidden unchanged.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.renranex.roar.widget.zoomview.ZoomViewAttacher;

class StarGalleryViewTapListener implements ZoomViewAttacher.OnViewTapListener {
    final StarGalleryActivity activity;

    StarGalleryViewTapListener(StarGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        this.activity.finish();
    }
}
