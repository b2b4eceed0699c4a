package com.renranex.roar.ui.jchat;

import java.util.TimerTask;

/**
 * Time limit of a publish recording: when it is reached, the recording is finished on the main thread.
 */
class MaxDurationTask extends TimerTask {
    final PublishRecordVoiceButton button;

    MaxDurationTask(PublishRecordVoiceButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.volumeHandlerSendMsg(50, true);
    }
}
