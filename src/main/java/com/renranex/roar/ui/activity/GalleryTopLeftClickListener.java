/*
 * Holds the StarGalleryActivity it was built with and, on each click, reports the click to
 * VdsAgent before finishing that activity.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The gallery's top-left button: closes the gallery.
 */
class GalleryTopLeftClickListener implements View.OnClickListener {
    final StarGalleryActivity activity;

    GalleryTopLeftClickListener(StarGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Because this goes through finish(), the screen that started the gallery shows again.
        activity.finish();
    }
}
