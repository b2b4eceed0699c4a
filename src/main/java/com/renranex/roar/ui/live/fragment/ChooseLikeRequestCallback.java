package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

/**
 * Reply to choosing a liked user on a dating seat: once the server accepts it, the caller's callback runs.
 */
class ChooseLikeRequestCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;
    final LiveRoomMicSeatListViewModel.SuccessCallback callback;

    ChooseLikeRequestCallback(LiveRoomMicSeatListViewModel viewModel, LiveRoomMicSeatListViewModel.SuccessCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
