/*
 * Callback that publishes each successful room change list result to the view model's
 * roomChangeList LiveData.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.RoomChangeListResult;

import unnamed.RoarCallback;

class RoomChangeListCallback extends RoarCallback<RoomChangeListResult> {
    final LiveRoomAudioViewModel viewModel;

    RoomChangeListCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onSuccess(RoomChangeListResult roomChangeListResult) {
        super.onSuccess(roomChangeListResult);
        // setValue is a main-thread LiveData call, so this relies on success arriving there; a
        // null result is stored as given.
        this.viewModel.roomChangeList.setValue(roomChangeListResult);
    }
}
