/*
 * Keeps voice-message playback and the Agora channel apart. When a clip starts, channel playback
 * and local audio are switched off and the response flag is set. When the clip completes or is
 * stopped, all three are switched back. Each call fetches the AgoraEngineManager instance with the
 * application context.
 */
package com.renranex.roar.ui.rongyun;

import android.net.Uri;

import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.utils.LogUtils;

import io.rong.imkit.manager.IRoarAudioPlayListener;

import unnamed.AgoraEngineManager;

class AudioPlayChannelListener implements IRoarAudioPlayListener {
    final ConversationDynamicActivity activity;

    AudioPlayChannelListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onStart(Uri uri) {
        // Called as a clip starts, so the channel stays muted for the whole clip.
        LogUtils.i("xxxx", "Voice onStart");
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setResponse(true);
    }

    @Override
    public void onComplete(Uri uri) {
        LogUtils.i("xxxx", "Voice onComplete");
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setResponse(false);
    }

    @Override
    public void onStop(Uri uri) {
        // onStop undoes onStart in the same way as onComplete, so a clip cut short still restores
        // channel audio.
        LogUtils.i("xxxx", "Voice onStop");
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setResponse(false);
    }
}
