/*
 * Handles the reply to a set-admin request from the admin settings screen. Code 0 shows a success
 * toast and reloads the admin list through getManagers on the view model.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class SetAdminCallback extends RoarCallback<BaseResult> {
    final /* synthetic */ SettingRoomAdminViewModel viewModel;

    SetAdminCallback(SettingRoomAdminViewModel settingRoomAdminViewModel) {
        this.viewModel = settingRoomAdminViewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // A nonzero code shows a failure toast with the server message appended after a comma, and
        // a non-2xx status shows nothing.
        if (response.isSuccessful()) {
            if (response.body().getCode() == 0) {
                ToastUtils.showToast("设置管理成功");
                this.viewModel.getManagers();
                return;
            }
            ToastUtils.showToast("设置管理失败," + response.body().getServerMsg());
        }
    }
}
