/*
 * Reports the result of a set-admin request from the live room view model with toasts only; unlike
 * SetAdminCallback, it does not reload any list.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class SetRoomAdminCallback extends RoarCallback<BaseResult> {
    final /* synthetic */ LiveRoomAudioViewModel viewModel;

    SetRoomAdminCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // Code 0 shows a success toast, a nonzero code shows a failure toast with the server
        // message, and a non-2xx status shows nothing.
        if (response.isSuccessful()) {
            if (response.body().getCode() == 0) {
                ToastUtils.showToast("设置管理成功");
                return;
            }
            ToastUtils.showToast("设置管理失败," + response.body().getServerMsg());
        }
    }
}
