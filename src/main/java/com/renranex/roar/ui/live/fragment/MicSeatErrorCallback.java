/*
 * Mic-seat request callback that, after the base handling, shows the server's message as a toast
 * when a response arrives with a nonzero code.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class MicSeatErrorCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;

    MicSeatErrorCallback(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // A null body or a code of 0 shows nothing. Failures that reach onFailure get only the
        // base handling.
        if (response.body() != null && response.body().getCode() != 0) {
            ToastUtils.showToast(response.body().getServerMsg());
        }
    }
}
