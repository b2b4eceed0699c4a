/*
 * Pushes a fresh token to the engine manager after a user-enter request succeeds; onSuccess reads
 * it from the response and builds the engine manager singleton from the view model's application.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.entity.UserEnterResponse;

import unnamed.AgoraEngineManager;
import unnamed.RoarCallback;

class AgoraTokenCallback extends RoarCallback<UserEnterResponse> {
    final LiveRoomMsgListViewModel viewModel;

    AgoraTokenCallback(LiveRoomMsgListViewModel liveRoomMsgListViewModel) {
        this.viewModel = liveRoomMsgListViewModel;
    }

    @Override // unnamed.RoarCallback
    public void onSuccess(UserEnterResponse response) {
        super.onSuccess(response);
        // A null response is skipped, so the engine keeps its current token.
        if (response != null) {
            AgoraEngineManager.getInstance(this.viewModel.getApplication()).refreshToken(response.getAgora_token());
        }
    }
}
