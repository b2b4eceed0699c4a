package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

/**
 * Negative button of the unfollow confirmation. It only closes the dialog, so the follow state
 * stays as it was.
 */
class UnfollowRoomCancelClickListener implements View.OnClickListener {
    final FollowButtonClickListener parent;
    final ConfirmDialog dialog;
    
    UnfollowRoomCancelClickListener(FollowButtonClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
