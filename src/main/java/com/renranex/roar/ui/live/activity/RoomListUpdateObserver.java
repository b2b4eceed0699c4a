/*
 * Observer that passes further rooms to the swipe group's updateDataList, or shows a no-more-rooms
 * toast when the result is null or has no items.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.RoomChangeListResult;
import com.renranex.roar.utils.ToastUtils;

import unnamed.LiveAudioRoomBinding;

class RoomListUpdateObserver implements Observer<RoomChangeListResult> {
    final LiveAudioRoomActivity activity;

    RoomListUpdateObserver(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void onChanged(RoomChangeListResult roomChangeListResult) {
        // Unlike the initial list observer, manual scroll is enabled here only when items arrived.
        if (roomChangeListResult == null || roomChangeListResult.getItems() == null || roomChangeListResult.getItems().size() <= 0) {
            ToastUtils.showToast("暂时没有更多房间，请稍后再试~");
        } else {
            ((LiveAudioRoomBinding) this.activity.binding).scrollableRoomGroup.updateDataList(roomChangeListResult.getItems());
            // Scroll is turned on after the list is updated; in both branches the content view is
            // shown afterwards.
            this.activity.setEnableManualScroll(true);
        }
        ((LiveAudioRoomBinding) this.activity.binding).scrollableRoomGroup.showContentView();
    }
}
