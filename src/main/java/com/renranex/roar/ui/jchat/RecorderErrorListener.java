/*
 * Passes a MediaRecorder error to the record button that built this listener; each constructor
 * sets exactly one of the two fields, leaving the other null.
 */
package com.renranex.roar.ui.jchat;

import android.media.MediaRecorder;

/**
 * The recorder failed while recording: the recording is dropped and the button returns to idle.
 */
class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    private final RecordVoiceButton recordButton;
    private final PublishRecordVoiceButton publishButton;

    RecorderErrorListener(RecordVoiceButton button) {
        this.recordButton = button;
        this.publishButton = null;
    }

    RecorderErrorListener(PublishRecordVoiceButton button) {
        this.recordButton = null;
        this.publishButton = button;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // Code 1001 is RecordErrorReporter.RECORDER_ERROR, and false shows the toast with the
        // owning button's context; what and extra are ignored, and the toast comes before the
        // cancel.
        RecordErrorReporter.onHandle(recordButton != null ? recordButton.getContext() : publishButton.getContext(), 1001, false);
        if (recordButton != null) recordButton.cancelRecordingIfNeed();
        else publishButton.cancelRecordingIfNeed();
    }
}
