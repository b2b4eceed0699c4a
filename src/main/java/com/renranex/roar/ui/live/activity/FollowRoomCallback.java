/*
 * Reports the outcome of a follow-room request from the live room view model to ObserverCenter
 * listeners, and reloads the followed rooms on any response.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FollowRoomCallback extends RoarCallback<BaseResult> {
    final /* synthetic */ LiveRoomAudioViewModel viewModel;

    FollowRoomCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable th) {
        super.onFailure(call, th);
        // A network failure publishes ISSUE_KEY_ADD_UNFOLLOW_ROOM_SUCCESS with true, which is a
        // different key from the response path.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_ROOM_SUCCESS, true);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // Every response, whatever its status or body code, publishes
        // ISSUE_KEY_ADD_FOLLOW_ROOM_SUCCESS with true and then calls getFollowRooms, because the
        // body is never checked.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_ROOM_SUCCESS, true);
        this.viewModel.getFollowRooms();
    }
}
