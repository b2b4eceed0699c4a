package com.renranex.roar.ui.live.activity;

import androidx.fragment.app.l;

class FirstEnterRoomRunnable implements Runnable {

    final LiveAudioRoomActivity activity;
    final l fragmentManager;

    FirstEnterRoomRunnable(LiveAudioRoomActivity activity, l fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void run() {
        // A null fragment manager skips both first-enter handlers. Otherwise the normal handler
        // runs before the dating one.
        if (fragmentManager != null) {
            activity.handleFirstEnterRoom(fragmentManager);
            activity.handleDatingFirstEnterRoom(fragmentManager);
        }
    }
}
