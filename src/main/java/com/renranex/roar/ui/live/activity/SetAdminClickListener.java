/*
 * Confirm handler for making a user a room admin. It reports the click to VdsAgent, passes the
 * stored userId to setRoomAdmin on the settings view model, and then dismisses the dialog.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class SetAdminClickListener implements View.OnClickListener {
    final /* synthetic */ SettingRoomAdminActivity activity;
    final /* synthetic */ ConfirmDialog dialog;
    final /* synthetic */ String userId;

    SetAdminClickListener(SettingRoomAdminActivity activity, String userId, ConfirmDialog dialog) {
        this.activity = activity;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ((SettingRoomAdminViewModel) this.activity.viewModel).setRoomAdmin(this.userId);
        this.dialog.dismiss();
    }
}
