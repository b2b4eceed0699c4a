/*
 * Finishes the gallery activity on any click after reporting it to VdsAgent; initViewPager sets it
 * on the photo pager.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class StarGalleryCloseListener implements View.OnClickListener {
    final StarGalleryActivity activity;

    StarGalleryCloseListener(StarGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.activity.finish();
    }
}
