/*
 * Click handler for the conversation screen that reports the click to the analytics agent and then
 * opens the apprentice assistant notification screen, using the stored activity both as the
 * Context for the explicit Intent and as the caller of startActivity.
 */
package com.renranex.roar.ui.rongyun;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.activity.ApprenticeAssistantNotifyActivity;

class ApprenticeAssistantClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    ApprenticeAssistantClickListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ConversationDynamicActivity conversationDynamicActivity = this.activity;
        conversationDynamicActivity.startActivity(new Intent(conversationDynamicActivity, ApprenticeAssistantNotifyActivity.class));
    }
}
