/*
 * Click handler that records the click with the analytics agent, removes any pending messages with
 * code 4137 from the activity's handler, and then hides the CP value tip view with GONE.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RemoveTipClickListener implements View.OnClickListener {
    final CpIdsCallback owner;

    RemoveTipClickListener(CpIdsCallback cpIdsCallback) {
        this.owner = cpIdsCallback;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.owner.activity.activityHandler.removeMessages(4137);
        this.owner.activity.cpValueTipView.setVisibility(View.GONE);
    }
}
