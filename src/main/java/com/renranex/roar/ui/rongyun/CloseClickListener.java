/*
 * Click handler that closes the conversation screen by finishing ConversationDynamicActivity,
 * after first passing the click to VdsAgent, as the other listeners here do.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CloseClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    CloseClickListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
