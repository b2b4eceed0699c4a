package com.renranex.roar.ui.live.activity;

import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup;

import unnamed.LiveAudioRoomBinding;

/**
 * Posted task that shows the rocket H5 popup anchored to the scrollable room group.
 */
class ShowRocketWindowTask implements Runnable {
    final int offset;
    final LiveAudioRoomActivity activity;

    ShowRocketWindowTask(LiveAudioRoomActivity liveAudioRoomActivity, int i) {
        this.activity = liveAudioRoomActivity;
        this.offset = i;
    }

    @Override
    public void run() {
        PopupWindow popupWindow = this.activity.h5JsRocketWindow;
        LiveRoomVerticalScrollableViewGroup liveRoomVerticalScrollableViewGroup = ((LiveAudioRoomBinding) this.activity.binding).scrollableRoomGroup;
        int i = this.offset;
        // Gravity 80 is Gravity.BOTTOM, so the offset lifts the popup that many pixels above the
        // bottom edge.
        popupWindow.showAtLocation(liveRoomVerticalScrollableViewGroup, 80, 0, i);
        // Reports the same show to the GrowingIO agent; its arguments must match the call above.
        VdsAgent.showAtLocation(popupWindow, liveRoomVerticalScrollableViewGroup, 80, 0, i);
        // The web page is notified only after the window is shown.
        this.activity.h5JsRocketWindow.notifyWeb();
    }
}
