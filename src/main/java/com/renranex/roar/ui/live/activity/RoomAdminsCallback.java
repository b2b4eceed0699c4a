/*
 * Publishes a fetched room admin list into the view model's roomAdminsList, where
 * RoomAdminsObserver hands it to the adapter. A nonzero code shows a failure toast instead.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.RoomAdminsResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RoomAdminsCallback extends RoarCallback<RoomAdminsResult> {
    final /* synthetic */ SettingRoomAdminViewModel viewModel;

    RoomAdminsCallback(SettingRoomAdminViewModel settingRoomAdminViewModel) {
        this.viewModel = settingRoomAdminViewModel;
    }

    @Override
    public void onResponse(Call<RoomAdminsResult> call, Response<RoomAdminsResult> response) {
        super.onResponse(call, response);
        // A non-2xx response leaves the list unchanged and shows nothing.
        if (response.isSuccessful()) {
            if (response.body().getCode() == 0) {
                // LiveData.setValue must run on the main thread, where Retrofit's Android default
                // delivers callbacks.
                this.viewModel.roomAdminsList.setValue(response.body());
            } else {
                ToastUtils.showToast("获得管理员列表失败");
            }
        }
    }
}
