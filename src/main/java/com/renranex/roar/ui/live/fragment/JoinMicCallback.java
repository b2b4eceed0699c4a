/*
 * Completes a join-mic request by running the caller's optional SuccessCallback after the base
 * success handling.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class JoinMicCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;
    final LiveRoomMicSeatListViewModel.SuccessCallback successCallback;

    JoinMicCallback(LiveRoomMicSeatListViewModel viewModel, LiveRoomMicSeatListViewModel.SuccessCallback successCallback) {
        this.viewModel = viewModel;
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        // A null callback is allowed; the request then ends with the base handling only.
        if (this.successCallback != null) {
            // Unlike in LeaveMicCallback, this runs only after super.onSuccess has returned.
            this.successCallback.onSuccess();
        }
    }
}
