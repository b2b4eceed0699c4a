package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

/**
 * Negative button of the unfollow confirmation dialog.
 */
class MyQZoneUnfollowCancelClickListener implements View.OnClickListener {
    final FollowButtonClickListener host;
    final ConfirmDialog dialog;

    MyQZoneUnfollowCancelClickListener(FollowButtonClickListener host, ConfirmDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Cancel only closes the dialog; the follow state stays unchanged.
        dialog.dismiss();
    }
}
