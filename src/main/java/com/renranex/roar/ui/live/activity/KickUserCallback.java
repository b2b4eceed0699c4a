/*
 * Reports the result of a kick-from-room request: HTTP success with code 0 shows a success toast,
 * a nonzero code shows the server message, and a non-2xx response shows nothing here.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class KickUserCallback extends RoarCallback<BaseResult> {
    final /* synthetic */ LiveRoomAudioViewModel viewModel;

    KickUserCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable th) {
        // Failures are handled only by the base RoarCallback.
        super.onFailure(call, th);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            if (response.body().getCode() == 0) {
                ToastUtils.showToast("踢出房间成功");
                return;
            }
            ToastUtils.showToast(response.body().getServerMsg());
        }
    }
}
