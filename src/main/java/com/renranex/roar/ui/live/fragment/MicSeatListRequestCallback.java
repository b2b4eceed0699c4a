/*
 * Retrofit callback for a mic-seat-list request. Both overrides only hand the call to
 * RoarCallback, so the response gets no handling beyond the base class's.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class MicSeatListRequestCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;

    MicSeatListRequestCallback(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The view model passed in is stored but not read by either method.
     */
    @Override
    public void onFailure(Call<BaseResult> call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
    }
}
