/*
 * Reports the result of a remove-admin request made from the live room view model. Unlike the
 * settings screen's handler, it shows toasts only and reloads no admin list.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class LiveDeleteAdminCallback extends RoarCallback<BaseResult> {
    final /* synthetic */ LiveRoomAudioViewModel viewModel;

    LiveDeleteAdminCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable th) {
        super.onFailure(call, th);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            // Code 0 shows a success toast, a nonzero code shows the server message, and a non-2xx
            // status shows no toast.
            if (response.body().getCode() == 0) {
                ToastUtils.showToast("删除管理成功");
                return;
            }
            ToastUtils.showToast(response.body().getServerMsg());
        }
    }
}
