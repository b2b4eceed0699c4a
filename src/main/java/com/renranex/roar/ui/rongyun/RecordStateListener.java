/*
 * Switches local Agora audio off when a voice-message recording starts and back on when it stops.
 * Local audio therefore stays off for the length of each recording, and each call fetches the
 * engine with the application context.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.ui.base.application.RoarBaseApplication;

import io.rong.imkit.fragment.ConversationFragment;

import unnamed.AgoraEngineManager;

class RecordStateListener implements ConversationFragment.OnRecordListener {
    final ConversationDynamicActivity activity;

    RecordStateListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onStartRecord() {
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false);
    }

    @Override
    public void onStopRecord() {
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
    }
}
