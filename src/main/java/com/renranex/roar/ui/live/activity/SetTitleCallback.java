/*
 * Handles the reply to a set-title request: it shows success or failure and reloads the titles
 * after a success.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

/**
 * 设置房间头衔的回调事件
 */
class SetTitleCallback extends RoarCallback<BaseResult> {
    final ModifyRoomRankViewModel viewModel;

    SetTitleCallback(ModifyRoomRankViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // Only successful HTTP replies are handled here. A body code of 0 means the title was set;
        // any other code shows the server's message.
        if (response.isSuccessful()) {
            if (response.body().getCode() == 0) {
                ToastUtils.showToast("设置头衔成功");
                // Reloading re-requests the room info so the list shows the new titles.
                viewModel.getRoomLeveTitle();
            } else {
                ToastUtils.showToast("设置头衔失败," + response.body().getServerMsg());
            }
        }
    }
}
