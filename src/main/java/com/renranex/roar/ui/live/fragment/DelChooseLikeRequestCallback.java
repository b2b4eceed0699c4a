package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

/**
 * Reply to taking back the dating choice: once the server accepts it, the caller's callback runs.
 */
class DelChooseLikeRequestCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;
    final LiveRoomMicSeatListViewModel.SuccessCallback callback;

    DelChooseLikeRequestCallback(LiveRoomMicSeatListViewModel viewModel, LiveRoomMicSeatListViewModel.SuccessCallback callback) {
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
