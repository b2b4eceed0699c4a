/*
 * Handles the reply to a follow-user request. It broadcasts true or false through ObserverCenter
 * under ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, and after any response it asks the view model to reload
 * the followed-user list.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class AddFollowCallback extends RoarCallback<BaseResult> {

    final LiveRoomAudioViewModel viewModel;

    AddFollowCallback(LiveRoomAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        // The base handling runs before the broadcast.
        super.onResponse(call, response);
        // The flag is true for every response, because the body is never inspected.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true);
        viewModel.getFollowUesrList();

    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable t) {
        super.onFailure(call, t);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, false);
    }
}
