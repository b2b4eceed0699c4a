/*
 * Callback for a mute request that only reports the outcome by toast: a success text for code 0, a
 * failure text with the server message for other codes, and a plain failure text when the call
 * itself fails.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class MuteCallback extends RoarCallback<BaseResult> {
    final LiveRoomAudioViewModel viewModel;

    MuteCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // Non-2xx responses show no toast at all.
        if (response.isSuccessful()) {
            if (response.body().getCode() == 0) {
                ToastUtils.showToast("禁言成功");
                return;
            }
            // The failure toast is the fixed prefix followed by the server's message.
            StringBuilder sb = new StringBuilder();
            sb.append("禁言失败,");
            sb.append(response.body().getServerMsg());
            ToastUtils.showToast(sb.toString());
        }
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable th) {
        super.onFailure(call, th);
        ToastUtils.showToast("禁言失败");
    }
}
