/*
 * Response handler for a retried room-entry request. It routes to the same handleEnterRoomResponse
 * as the first attempt, so the first and retried entries are handled alike.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.entity.UserEnterResponse;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class UserEnterRetryCallback extends RoarCallback<UserEnterResponse> {
    UserEnterRetryCallback(LiveRoomMsgListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final LiveRoomMsgListViewModel viewModel;

    @Override
    public void onResponse(Call<UserEnterResponse> call, Response<UserEnterResponse> response) {
        super.onResponse(call, response);
        viewModel.handleEnterRoomResponse(response);
    }
}
