/*
 * Applies the live room's background by calling the activity's setBackImg each time it runs.
 */
package com.renranex.roar.ui.live.activity;

/**
 * 房间背景设置
 */
class BackImgRunnable implements Runnable {
    final LiveAudioRoomActivity activity;

    BackImgRunnable(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setBackImg();
    }
}
