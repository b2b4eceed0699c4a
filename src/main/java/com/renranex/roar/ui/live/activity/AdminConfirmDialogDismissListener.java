/*
 * Closes the held ConfirmDialog on the admin settings screen when the button it is attached to is
 * clicked. The click is first reported to the VdsAgent tracker. Nothing else happens, so the tap
 * only dismisses the dialog.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class AdminConfirmDialogDismissListener implements View.OnClickListener {
    final /* synthetic */ SettingRoomAdminActivity activity;
    final /* synthetic */ ConfirmDialog dialog;

    AdminConfirmDialogDismissListener(SettingRoomAdminActivity settingRoomAdminActivity, ConfirmDialog confirmDialog) {
        this.activity = settingRoomAdminActivity;
        this.dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.dialog.dismiss();
    }
}
