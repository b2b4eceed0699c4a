package com.renranex.roar.ui.jchat;

import java.util.TimerTask;

/**
 * Start timer of the publish record button: 300 ms after the tap, recording starts on the main thread.
 */
class StartRecordTask extends TimerTask {
    final PublishRecordVoiceButton button;

    StartRecordTask(PublishRecordVoiceButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.recordStartHandler.sendEmptyMessage(7);
    }
}
