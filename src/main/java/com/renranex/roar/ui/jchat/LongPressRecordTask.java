package com.renranex.roar.ui.jchat;

import java.util.TimerTask;

/**
 * Long-press timer of the record button: when it fires, recording starts on the main thread (if the finger is still down).
 */
class LongPressRecordTask extends TimerTask {
    final RecordVoiceButton button;

    LongPressRecordTask(RecordVoiceButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.startHandler.sendEmptyMessage(7);
    }
}
