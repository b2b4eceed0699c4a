/*
 * Click handler that finishes ConversationDynamicActivity and so closes the conversation screen;
 * after passing the click to VdsAgent it behaves the same as CloseClickListener and
 * FinishClickListener.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FinishButtonListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    FinishButtonListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
