/*
 * Callback for requests whose response needs nothing beyond RoarCallback's own handling; the view
 * model reference is stored but never read here.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class BaseResponseCallback extends RoarCallback<BaseResult> {

    final LiveRoomAudioViewModel viewModel;

    BaseResponseCallback(LiveRoomAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);

    }
}
