/*
 * Starts the MediaPlayer it is registered on once that player reports it is prepared, on behalf of
 * a RecordVoiceButton.
 */
package com.renranex.roar.ui.jchat;

import android.media.MediaPlayer;

/**
 * The recorded voice is ready: playback starts.
 */
class AddEscortCallback implements MediaPlayer.OnPreparedListener {
    final RecordVoiceButton button;

    AddEscortCallback(RecordVoiceButton button) {
        this.button = button;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Uses the player passed in; the button's state is not changed here.
        mp.start();
    }
}
