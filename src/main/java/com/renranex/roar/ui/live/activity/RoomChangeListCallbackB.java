/*
 * Callback that stores each successful room change list result in the view model's roomSlideList,
 * a LiveData separate from roomChangeList.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.RoomChangeListResult;

import unnamed.RoarCallback;

class RoomChangeListCallbackB extends RoarCallback<RoomChangeListResult> {
    final LiveRoomAudioViewModel viewModel;

    RoomChangeListCallbackB(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onSuccess(RoomChangeListResult roomChangeListResult) {
        super.onSuccess(roomChangeListResult);
        // setValue is a main-thread LiveData call, and the result is stored without any check on
        // its items.
        this.viewModel.roomSlideList.setValue(roomChangeListResult);
    }
}
