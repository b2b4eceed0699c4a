package com.renranex.roar.ui.jchat;

import java.util.TimerTask;

/**
 * Start timer of a tapped record button: 300 ms after the tap, recording starts on the main thread.
 */
class DelayedStartRecordTask extends TimerTask {
    final RecordVoiceButton button;

    DelayedStartRecordTask(RecordVoiceButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.startHandler.sendEmptyMessage(7);
    }
}
