/*
 * Click handler that passes the click to VdsAgent and then finishes ConversationDynamicActivity,
 * closing the screen just as CloseClickListener and FinishButtonListener do.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FinishClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    FinishClickListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
