package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.LiveRoomInfoResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

/**
 * 获取到房间信息的回调
 */
class ModifyRoomRankInfoCallback extends RoarCallback<LiveRoomInfoResult> {
    final ModifyRoomRankViewModel viewModel;

    ModifyRoomRankInfoCallback(ModifyRoomRankViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<LiveRoomInfoResult> call, Response<LiveRoomInfoResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            // Only successful HTTP responses replace the list; a failure leaves the previous
            // titles in place. setValue needs the main thread, where Retrofit's enqueue callbacks
            // arrive on Android.
            viewModel.getmLevelTitleList().setValue(response.body().getmLevelTitle());
        }
    }
}
