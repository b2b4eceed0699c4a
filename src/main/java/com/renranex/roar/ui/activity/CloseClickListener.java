/*
 * Click handler that reports the click to VdsAgent and then finishes MyQZoneActivity.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CloseClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    CloseClickListener(MyQZoneActivity myQZoneActivity) {
        activity = myQZoneActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
