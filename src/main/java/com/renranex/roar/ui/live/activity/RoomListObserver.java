/*
 * Observer that fills the room swipe group with a fresh room list, positioned at the current room
 * id, and then reveals its content view.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.RoomChangeListResult;
import com.renranex.roar.utils.RoomStateHolder;

import unnamed.LiveAudioRoomBinding;

class RoomListObserver implements Observer<RoomChangeListResult> {
    final LiveAudioRoomActivity activity;

    RoomListObserver(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void onChanged(RoomChangeListResult roomChangeListResult) {
        // Manual scroll is enabled before the checks, so it is turned on even for a null or empty
        // result.
        this.activity.setEnableManualScroll(true);
        // Only a non-null list with at least one item replaces the data; otherwise the group keeps
        // its old list and its content view is not shown here.
        if (roomChangeListResult != null && roomChangeListResult.getItems() != null && roomChangeListResult.getItems().size() > 0) {
            ((LiveAudioRoomBinding) this.activity.binding).scrollableRoomGroup.setDataList(roomChangeListResult.getItems(), RoomStateHolder.INSTANCE.getCurrRoomID());
            ((LiveAudioRoomBinding) this.activity.binding).scrollableRoomGroup.showContentView();
        }
    }
}
