/*
 * Click handler that records the click with the analytics agent and opens the escort settings
 * screen, letting EscortSettingActivity's companion build the Intent from the conversation
 * activity, which also starts it.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.activity.EscortSettingActivity;

class EscortSettingClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    EscortSettingClickListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ConversationDynamicActivity conversationDynamicActivity = this.activity;
        conversationDynamicActivity.startActivity(EscortSettingActivity.Companion.getIntent(conversationDynamicActivity));
    }
}
