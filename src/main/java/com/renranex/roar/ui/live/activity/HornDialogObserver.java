/*
 * Observer that opens the horn dialog on the activity on every change; the Boolean value itself is
 * ignored.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

class HornDialogObserver implements Observer<Boolean> {
    final LiveAudioRoomActivity activity;

    HornDialogObserver(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void onChanged(Boolean bool) {
        this.activity.showHornDialog();
    }
}
