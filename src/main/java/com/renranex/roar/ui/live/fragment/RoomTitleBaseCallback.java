/*
 * Passes BaseResult responses and failures straight to RoarCallback without touching the view
 * model, so any call using it relies only on the base class handling.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RoomTitleBaseCallback extends RoarCallback<BaseResult> {
    final LiveRoomTitleViewModel viewModel;

    RoomTitleBaseCallback(LiveRoomTitleViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable throwable) {
        super.onFailure(call, throwable);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
    }
}
