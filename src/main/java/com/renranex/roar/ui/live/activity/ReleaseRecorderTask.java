/*
 * Runnable that releases the user center drawer, but only while it is open; a closed drawer is
 * left untouched.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.utils.UserCenterDrawer;

class ReleaseRecorderTask implements Runnable {
    final LiveAudioRoomActivity activity;

    ReleaseRecorderTask(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void run() {
        if (UserCenterDrawer.instance.isOpen()) {
            UserCenterDrawer.instance.release();
        }
    }
}
