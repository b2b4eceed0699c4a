/*
 * Observer that forwards each new PK info result to the activity to show the floating PK view;
 * null values are passed on as they are.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.RoomPKInfoResult;

class PkInfoObserver implements Observer<RoomPKInfoResult> {
    final LiveAudioRoomActivity activity;

    PkInfoObserver(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void onChanged(RoomPKInfoResult roomPKInfoResult) {
        this.activity.showFloatPkFloat(roomPKInfoResult);
    }
}
