/*
 * Callback whose success override only calls the parent, so success gets RoarCallback's default
 * handling and the view model is unused.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class UnlockRoomResultCallback extends RoarCallback<BaseResult> {
    final LiveRoomAudioViewModel viewModel;

    UnlockRoomResultCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        super.onSuccess(baseResult);
    }
}
