/*
 * Acts on a content-check reply. A successful response with code 1100 and any risk level other
 * than REJECT sets the view model's switchState to true. A REJECT, an HTTP error or a network
 * failure shows a content-violation toast.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.ShuMeiRetResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShuMeiCheckCallback implements Callback<ShuMeiRetResult> {

    final LiveRoomAudioViewModel viewModel;

    ShuMeiCheckCallback(LiveRoomAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ShuMeiRetResult> call, Response<ShuMeiRetResult> response) {
        if (response.isSuccessful()) {
            // A missing body or any other code does nothing and shows no toast.
            if (response.body() != null && response.body().getCode() == 1100) {
                if (!response.body().getRiskLevel().equals("REJECT")) {
                    viewModel.switchState.setValue(true);
                } else {
                    ToastUtils.showToast("内容违规，发送失败");
                }

            }
        } else {
            ToastUtils.showToast("内容违规，发送失败");
        }
    }

    @Override
    public void onFailure(Call<ShuMeiRetResult> call, Throwable t) {
        ToastUtils.showToast("内容违规，发送失败");
    }
}
