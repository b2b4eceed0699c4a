package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class UserCardCancelAdminClickListener implements View.OnClickListener {
    final UserCardDialog outer;
    final String adminId;

    UserCardCancelAdminClickListener(UserCardDialog outer, String adminId) {
        this.outer = outer;
        this.adminId = adminId;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Sends the cancel request for the id captured at construction; this listener does not
        // close any dialog.
        VdsAgent.onClick(this, v);
        this.outer.audioRoomViewModel.cancelAdmin(String.valueOf(this.adminId));
    }
}
