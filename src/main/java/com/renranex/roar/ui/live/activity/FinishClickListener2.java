package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FinishClickListener2 implements View.OnClickListener {
    final SettingRoomAdminActivity activity;

    FinishClickListener2(SettingRoomAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent first, then the screen closes.
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
