/*
 * Callback that adds nothing to RoarCallback: its response override only calls the parent, so
 * responses get the base handling alone and the view model field is never read.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class ResponseOnlyCallback extends RoarCallback<BaseResult> {
    final LiveRoomAudioViewModel viewModel;

    ResponseOnlyCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
    }
}
