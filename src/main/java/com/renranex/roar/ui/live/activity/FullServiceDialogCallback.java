/*
 * Callback that dismisses the full-service dialog held by CustomDialogManager once an HTTP
 * response arrives with a 2xx status.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.CustomDialogManager;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FullServiceDialogCallback extends RoarCallback<BaseResult> {
    final LiveRoomAudioViewModel viewModel;

    FullServiceDialogCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // Non-2xx responses and transport failures leave the dialog showing; the body's code is
        // not checked.
        if (response.isSuccessful()) {
            CustomDialogManager.getInstance().dismissFullServiceDialog();
        }
    }
}
