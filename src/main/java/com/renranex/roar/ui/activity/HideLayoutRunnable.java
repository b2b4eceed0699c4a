/*
 * Work that hides MyQZoneActivity's like layout, reports the change to VdsAgent, and clears the
 * activity's escortTipsRunnable field.
 */
package com.renranex.roar.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;

import unnamed.ActivityMyQzoneBinding;

class HideLayoutRunnable implements Runnable {
    final MyQZoneActivity activity;

    HideLayoutRunnable(MyQZoneActivity myQZoneActivity) {
        activity = myQZoneActivity;
    }

    @Override
    public void run() {
        // When the binding has no likeLayout, nothing runs and escortTipsRunnable stays set.
        if (((ActivityMyQzoneBinding) (activity.binding)).likeLayout != null) {
            LinearLayout likeLayout = ((ActivityMyQzoneBinding) (activity.binding)).likeLayout;
            likeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(likeLayout, View.GONE);
            activity.escortTipsRunnable = null;
        }
    }
}
