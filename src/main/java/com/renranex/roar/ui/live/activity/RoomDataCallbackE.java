/*
 * Callback with no overrides, so it acts exactly as RoarCallback; the stored view model goes
 * unused here.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class RoomDataCallbackE extends RoarCallback<BaseResult> {
    final LiveRoomAudioViewModel viewModel;

    RoomDataCallbackE(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }
}
