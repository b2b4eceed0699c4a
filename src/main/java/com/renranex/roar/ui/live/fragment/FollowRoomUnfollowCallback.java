/*
 * Handles the reply to an unfollow request. Code 0 clears the view model's follow flag and
 * re-requests the followed-room list. A body with another code shows its server message. No
 * broadcast or analytics event is sent, and a failed call goes only to the superclass.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FollowRoomUnfollowCallback extends RoarCallback<BaseResult> {
    final LiveRoomTitleViewModel viewModel;

    FollowRoomUnfollowCallback(LiveRoomTitleViewModel liveRoomTitleViewModel) {
        this.viewModel = liveRoomTitleViewModel;
    }

    @Override // unnamed.RoarCallback
    public void onFailure(Call<BaseResult> call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override // unnamed.RoarCallback
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            // A 2xx reply with no body does nothing: it counts neither as success nor as an error
            // to show.
            if (response.body() != null && response.body().getCode() == 0) {
                this.viewModel.addFollowRoomFlag.setValue(false);
                this.viewModel.requestFollowRoomList();
                return;
            }
            if (response.body() != null) {
                ToastUtils.showToast(response.body().getServerMsg());
            }
        }
    }
}
