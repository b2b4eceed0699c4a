/*
 * Callback whose success override only calls the parent, so it acts as RoarCallback does and never
 * reads the view model field.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class RoomDataCallbackC extends RoarCallback<BaseResult> {
    final LiveRoomAudioViewModel viewModel;

    RoomDataCallbackC(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        super.onSuccess(baseResult);
    }
}
