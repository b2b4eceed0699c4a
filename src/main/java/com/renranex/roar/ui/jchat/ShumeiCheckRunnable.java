package com.renranex.roar.ui.jchat;

import java.util.TimerTask;

/**
 * Time limit of a recording: 61 s after it started, the recording is finished on the main thread.
 */
class ShumeiCheckRunnable extends TimerTask {
    final RecordVoiceButton button;

    ShumeiCheckRunnable(RecordVoiceButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.volumeHandlerSendMsg(50, true);
    }
}
