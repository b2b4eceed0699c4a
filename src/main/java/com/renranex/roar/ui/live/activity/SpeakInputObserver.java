/*
 * Observer that sends the typed speak text when fired: a normal message when the horn picker is
 * hidden or no horn type is picked, and a message check through the view model for horn types 1
 * and 2.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

import unnamed.LiveAudioRoomBinding;
import android.view.View;

class SpeakInputObserver implements Observer<Boolean> {
    final LiveAudioRoomActivity activity;

    SpeakInputObserver(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void onChanged(Boolean bool) {
        // Empty input does nothing; whitespace-only input is still sent as normal when the picker
        // is hidden, but ignored when it is shown.
        if (((LiveAudioRoomBinding) this.activity.binding).speakInput.getText().toString().length() > 0) {
            // With the horn type picker hidden, the text goes out as a normal
            // message.
            if (((LiveAudioRoomBinding) this.activity.binding).hornTypeLayout.getVisibility() != View.VISIBLE) {
                this.activity.defaultSpeak();
            } else if (!((LiveAudioRoomBinding) this.activity.binding).speakInput.getText().toString().trim().isEmpty()) {
                int checkedRadioButtonId = ((LiveAudioRoomBinding) this.activity.binding).hornTypeGroup.getCheckedRadioButtonId();
                // Ids 1 and 2 are compared with the checked radio button id;
                // getCheckedRadioButtonId returns -1 when none is checked, which falls through to
                // a normal message.
                if (checkedRadioButtonId == 1 || checkedRadioButtonId == 2) {
                    ((LiveRoomAudioViewModel) this.activity.viewModel).checkMsg(((LiveAudioRoomBinding) this.activity.binding).speakInput.getText().toString());
                } else {
                    this.activity.defaultSpeak();
                }
            }
        }
    }
}
