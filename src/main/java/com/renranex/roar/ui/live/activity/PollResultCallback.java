/*
 * Stores a room poll result in the shared RoomStateHolder when the server returns code 0. For any
 * other code it logs the server message, and on failure it logs the exception message.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.RoomPollResult;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomStateHolder;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class PollResultCallback extends RoarCallback<RoomPollResult> {

    final LiveRoomAudioViewModel viewModel;

    PollResultCallback(LiveRoomAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<RoomPollResult> call, Response<RoomPollResult> response) {
        super.onResponse(call, response);
        // A response with no body is ignored without logging.
        if (response.body() != null) {
            if (response.body().getCode() == 0) {
                RoomStateHolder.INSTANCE.setMPollResult(response.body());
            } else {
                LogUtils.i("http", response.body().getServerMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<RoomPollResult> call, Throwable t) {
        // Unlike the response path, this path does not call the base failure handling.
        LogUtils.i("http Failure", t.getMessage());
    }
}
