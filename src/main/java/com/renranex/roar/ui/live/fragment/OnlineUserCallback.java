/*
 * Receives the room online-user HTTP response and publishes the body to the online view model's
 * live data for OnlineListObserver.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.RoomUserOnlineResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class OnlineUserCallback extends RoarCallback<RoomUserOnlineResult> {
    OnlineUserCallback(CurrentRoomOnlineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final CurrentRoomOnlineViewModel viewModel;

    @Override
    public void onResponse(Call<RoomUserOnlineResult> call, Response<RoomUserOnlineResult> response) {
        super.onResponse(call, response);
        // An error status posts null, which the observer reads as a failure and uses to stop the
        // spinner.
        if (response.isSuccessful()) {
            viewModel.roomUserOnlineResult.setValue(response.body());
        } else {
            //  数据加载失败
            viewModel.roomUserOnlineResult.setValue(null);
        }
    }
}
