/*
 * Prepared-listener used with a PublishRecordVoiceButton: the player that reports it is ready is
 * started directly, and the button is left untouched.
 */
package com.renranex.roar.ui.jchat;

import android.media.MediaPlayer;

/**
 * The recorded voice is ready: playback starts.
 */
class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final PublishRecordVoiceButton button;

    PlayerPreparedListener(PublishRecordVoiceButton button) {
        this.button = button;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
