/*
 * Closes a ModifyRoomRankActivity when its view is clicked, after reporting the click through
 * VdsAgent.onClick; one listener is bound to one activity.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FinishClickListener implements View.OnClickListener {
    final ModifyRoomRankActivity activity;

    FinishClickListener(ModifyRoomRankActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
