/*
 * Handles a room swipe: it broadcasts a change-room event, saves the first slid room, checks the
 * navigation bar, then enters the new room after a 200 ms delay and marks the activity as changed.
 */
package com.renranex.roar.ui.live.activity;

import android.os.Handler;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.Item;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup;

class RoomChangeListener implements LiveRoomVerticalScrollableViewGroup.RoomChangedListener {
    final LiveAudioRoomActivity activity;

    RoomChangeListener(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void onRoomChanged(Item item) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CHANGE_ROOM, new Object[0]);
        this.activity.saveFristSlideRoom();
        LiveAudioRoomActivity liveAudioRoomActivity = this.activity;
        ScreenUtil.checkNavigationBarShow(liveAudioRoomActivity, liveAudioRoomActivity.getWindow());
        // The Handler uses the calling thread's looper; isRoomChanged is set at once, before the
        // delayed room entry runs.
        new Handler().postDelayed(new EnterRoomTask(this, item), 200);
        this.activity.isRoomChanged = true;
    }
}
