package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.MediaRelayManager;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

/**
 * Handles the own-mute request: once the server has muted the user, the local microphone is
 * muted too and the new-user guide to unmute may show.
 */
class UnmuteGuideCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;

    UnmuteGuideCallback(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
        public void onFailure(Call<BaseResult> call, Throwable t) {
            super.onFailure(call, t);
        }

        @Override
        public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
            super.onResponse(call, response);
            // A call counts as successful only if the body is non-null and its code is 0.
            if (response.body() != null && response.body().getCode() == 0) {
                // The local mute state is set before the guide check runs.
                MediaRelayManager.instance.setAgroEngineOwnMute(true);
                viewModel.isShowUnMuteNewUserGuide();
            }
        }
}
