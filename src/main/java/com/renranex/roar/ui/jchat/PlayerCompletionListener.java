package com.renranex.roar.ui.jchat;

import android.media.MediaPlayer;

/**
 * Playback of the recorded voice has ended: the button goes back to its played state.
 */
class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final PublishRecordVoiceButton button;

    PlayerCompletionListener(PublishRecordVoiceButton button) {
        this.button = button;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        button.playRecordFinished();
    }
}
