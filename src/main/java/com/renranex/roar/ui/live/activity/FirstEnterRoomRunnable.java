/*
 * Deferred task that runs the activity's two first-entry handlers, regular then dating, with the
 * fragment manager captured at construction.
 */
package com.renranex.roar.ui.live.activity;

import androidx.fragment.app.FragmentManager;

class FirstEnterRoomRunnable implements Runnable {

    final LiveAudioRoomActivity activity;
    final FragmentManager fragmentManager;

    FirstEnterRoomRunnable(LiveAudioRoomActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void run() {
        // With no fragment manager, neither handler runs.
        if (fragmentManager != null) {
            activity.handleFirstEnterRoom(fragmentManager);
            activity.handleDatingFirstEnterRoom(fragmentManager);
        }
    }
}
