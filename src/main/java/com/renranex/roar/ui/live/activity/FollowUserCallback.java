/*
 * Reports the outcome of a follow-user request from the live room view model to ObserverCenter
 * listeners under a single key, ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FollowUserCallback extends RoarCallback<BaseResult> {
    final /* synthetic */ LiveRoomAudioViewModel viewModel;

    FollowUserCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable th) {
        super.onFailure(call, th);
        // A network failure publishes false, so listeners can tell it apart from a response.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, false);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // Any response, including a non-2xx status or a nonzero code, publishes true and reloads
        // the followed rooms, because the body is never inspected.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true);
        this.viewModel.getFollowRooms();
    }
}
