/*
 * Callback built with a LiveRoomAudioViewModel for a LiveRoomInfoResult request; each outcome is
 * passed unchanged to RoarCallback.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.LiveRoomInfoResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

/**
 * Adds no handling of its own. Both outcomes go only to RoarCallback.
 */
class AdminOpenRoomCallback extends RoarCallback<LiveRoomInfoResult> {
    final /* synthetic */ LiveRoomAudioViewModel viewModel;

    AdminOpenRoomCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onFailure(Call<LiveRoomInfoResult> call, Throwable th) {
        // Any failure behaviour comes entirely from RoarCallback.
        super.onFailure(call, th);
    }

    @Override
    public void onResponse(Call<LiveRoomInfoResult> call, Response<LiveRoomInfoResult> response) {
        // Any response behaviour also comes from RoarCallback, whether the response was successful
        // or not.
        super.onResponse(call, response);
    }
}
