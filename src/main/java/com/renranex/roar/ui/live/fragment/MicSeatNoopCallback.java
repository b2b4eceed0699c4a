/*
 * Mic-seat request callback whose onSuccess only delegates to RoarCallback, so its success
 * handling is the base behavior.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class MicSeatNoopCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;

    MicSeatNoopCallback(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
    }
}
