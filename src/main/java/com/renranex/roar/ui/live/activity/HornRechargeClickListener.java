/*
 * Confirm handler on the horn purchase dialog. It opens PayActivity, marks the activity with
 * isHornRecharge and then dismisses the dialog.
 */
package com.renranex.roar.ui.live.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.activity.PayActivity;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class HornRechargeClickListener implements View.OnClickListener {
    final /* synthetic */ LiveAudioRoomActivity activity;
    final /* synthetic */ ConfirmDialog dialog;

    HornRechargeClickListener(LiveAudioRoomActivity liveAudioRoomActivity, ConfirmDialog confirmDialog) {
        this.activity = liveAudioRoomActivity;
        this.dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.startActivity(new Intent(this.activity, PayActivity.class));
        // The flag is stored on the activity rather than here, so it outlasts both this listener
        // and the dismissed dialog.
        this.activity.isHornRecharge = true;
        this.dialog.dismiss();
    }
}
