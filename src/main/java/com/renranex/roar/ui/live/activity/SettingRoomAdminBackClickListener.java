/*
 * Click listener bound to one SettingRoomAdminActivity; onClick is marked @Instrumented for
 * GrowingIO and ends that activity.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SettingRoomAdminBackClickListener implements View.OnClickListener {
    final SettingRoomAdminActivity activity;

    SettingRoomAdminBackClickListener(SettingRoomAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent first, then the screen closes.
        VdsAgent.onClick(this, v);
        // finish() only asks the system to close the activity, and its normal lifecycle callbacks
        // still run afterwards.
        activity.finish();
    }
}
