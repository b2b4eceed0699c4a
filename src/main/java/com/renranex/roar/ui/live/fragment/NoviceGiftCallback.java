/*
 * Loads the novice recharge gift package into the msg-list view model's newUserRechargeBtnFlag. A
 * 2xx reply with code 0 posts the result body; any other code, or a failed call, posts null; a
 * non-2xx reply leaves the value unchanged. This class implements retrofit2.Callback directly
 * instead of RoarCallback.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.NoviceRechargeGiftPackageResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NoviceGiftCallback implements Callback<NoviceRechargeGiftPackageResult> {
    final LiveRoomMsgListViewModel viewModel;

    NoviceGiftCallback(LiveRoomMsgListViewModel liveRoomMsgListViewModel) {
        this.viewModel = liveRoomMsgListViewModel;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<NoviceRechargeGiftPackageResult> call, Throwable t) {
        this.viewModel.newUserRechargeBtnFlag.setValue(null);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<NoviceRechargeGiftPackageResult> call, Response<NoviceRechargeGiftPackageResult> response) {
        if (response.isSuccessful()) {
            if (response.body().getCode() == 0) {
                this.viewModel.newUserRechargeBtnFlag.setValue(response.body());
            } else {
                this.viewModel.newUserRechargeBtnFlag.setValue(null);
            }
        }
    }
}
