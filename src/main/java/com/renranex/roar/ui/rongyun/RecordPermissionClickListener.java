/*
 * On click, VdsAgent records the tap and the activity is asked to check the record-audio
 * permission. The check receives a SendVoicePermissionCallback built from this listener.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RecordPermissionClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    RecordPermissionClickListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.checkRecordAudioPermission(new SendVoicePermissionCallback(this));
    }
}
