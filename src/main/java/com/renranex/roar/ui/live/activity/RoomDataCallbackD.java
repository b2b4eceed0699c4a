/*
 * Callback with no overrides, so it behaves as RoarCallback does; the view model reference is
 * never read.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class RoomDataCallbackD extends RoarCallback<BaseResult> {
    final LiveRoomAudioViewModel viewModel;

    RoomDataCallbackD(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }
}
