package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Opens PublishDynamicActivity. Unlike the other profile buttons, this one leaves audio playback
 * and the timer running.
 */
class MyQZonePublishDynamicClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    MyQZonePublishDynamicClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent(this.activity, PublishDynamicActivity.class);
        this.activity.startActivity(intent);
    }
}
