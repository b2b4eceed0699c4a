/*
 * Positive-button handler of the unfollow confirmation built by FollowButtonClickListener: it
 * calls addForivateRoom(false) on the title view model, then closes that dialog.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class CancelPrivateRoomClickListener implements View.OnClickListener {
    /**
     * Gives access to the title fragment and its view model through the follow listener that
     * created this one.
     */
    final FollowButtonClickListener parent;
    final ConfirmDialog dialog;
    
    CancelPrivateRoomClickListener(FollowButtonClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ((LiveRoomTitleViewModel) parent.fragment.viewModel).addForivateRoom(false);
        dialog.dismiss();
    }
}
