/*
 * Handles the reply to a remove-admin request made from the admin settings view model. On code 0
 * it shows a success toast and calls getManagers on that view model to reload the admin list.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class DeleteAdminCallback extends RoarCallback<BaseResult> {
    final /* synthetic */ SettingRoomAdminViewModel viewModel;

    DeleteAdminCallback(SettingRoomAdminViewModel settingRoomAdminViewModel) {
        this.viewModel = settingRoomAdminViewModel;
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable th) {
        super.onFailure(call, th);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // A non-2xx response shows no toast in this method, and a nonzero body code shows the
        // server's message.
        if (response.isSuccessful()) {
            if (response.body().getCode() == 0) {
                ToastUtils.showToast("删除管理成功");
                this.viewModel.getManagers();
                return;
            }
            ToastUtils.showToast(response.body().getServerMsg());
        }
    }
}
