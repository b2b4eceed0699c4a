/*
 * Reacts to voice-message recording on the conversation screen by toggling the engine manager
 * singleton, fetched each time with the application context. Starting a recording calls
 * setResponse(true) and then disables the play channel and local audio; stopping calls
 * setResponse(false) and re-enables both. Decibel updates are ignored.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.utils.LogUtils;

import io.rong.imkit.manager.IRoarAudioRecordListener;

import unnamed.AgoraEngineManager;

class ConversationAudioRecordListener implements IRoarAudioRecordListener {
    final ConversationDynamicActivity activity;

    ConversationAudioRecordListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void audioDBChanged(int db) {
    }

    @Override
    public void onStartRec() {
        // Each start needs a matching stop, since nothing else here turns the play channel and
        // local audio back on once they are disabled.
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setResponse(true);
        LogUtils.i("xxxx", "Record onStartRec");
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false);
    }

    @Override
    public void onStopRec() {
        LogUtils.i("xxxx", "Record onStopRec");
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setResponse(false);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
    }
}
