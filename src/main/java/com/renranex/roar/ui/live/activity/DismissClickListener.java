/*
 * Click handler that reports the click to the analytics agent and then dismisses the confirm
 * dialog it was built with.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class DismissClickListener implements View.OnClickListener {
    final LiveAudioRoomActivity activity;
    final ConfirmDialog dialog;

    DismissClickListener(LiveAudioRoomActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
