/*
 * Runnable that shows the content view of the activity's room swipe group when run, reading the
 * binding at that moment rather than at creation.
 */
package com.renranex.roar.ui.live.activity;

import unnamed.LiveAudioRoomBinding;

class ShowContentViewTask implements Runnable {
    final LiveAudioRoomActivity activity;

    ShowContentViewTask(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void run() {
        ((LiveAudioRoomBinding) this.activity.binding).scrollableRoomGroup.showContentView();
    }
}
