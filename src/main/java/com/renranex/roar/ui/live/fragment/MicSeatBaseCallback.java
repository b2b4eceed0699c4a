/*
 * Mic-seat request callback that adds nothing to RoarCallback's success handling, because
 * onSuccess only delegates to super.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class MicSeatBaseCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;

    MicSeatBaseCallback(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
    }
}
