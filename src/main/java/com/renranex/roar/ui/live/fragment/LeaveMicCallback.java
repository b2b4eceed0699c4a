/*
 * Completes a leave-mic request by running the caller's optional SuccessCallback before the base
 * success handling.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class LeaveMicCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;
    final LiveRoomMicSeatListViewModel.SuccessCallback successCallback;

    LeaveMicCallback(LiveRoomMicSeatListViewModel viewModel, LiveRoomMicSeatListViewModel.SuccessCallback successCallback) {
        this.viewModel = viewModel;
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(BaseResult result) {
        if (this.successCallback != null) {
            this.successCallback.onSuccess();
        }
        // Here the base handling comes last, the reverse of JoinMicCallback. Moving this call
        // would change what has already run when the caller's callback fires.
        super.onSuccess(result);
    }
}
