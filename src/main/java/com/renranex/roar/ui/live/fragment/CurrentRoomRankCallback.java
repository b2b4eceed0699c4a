/*
 * Receives the room-rank HTTP response and publishes the body to the rank view model's live data,
 * so the observing fragment redraws.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.RoomUserRankResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class CurrentRoomRankCallback extends RoarCallback<RoomUserRankResult> {
    CurrentRoomRankCallback(CurrentRoomRankViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final CurrentRoomRankViewModel viewModel;

    @Override
    public void onResponse(Call<RoomUserRankResult> call, Response<RoomUserRankResult> response) {
        super.onResponse(call, response);
        // A failed HTTP status posts null instead of keeping the old value, and RoomRankObserver
        // treats null as the cue to stop the refresh spinner.
        if (response.isSuccessful()) {
            viewModel.rankResult.setValue(response.body());
        } else {
            //  数据加载失败
            viewModel.rankResult.setValue(null);
        }
    }
}
