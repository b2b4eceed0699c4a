/*
 * Handles the reply to an unfollow request. It publishes true or false under
 * ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS and, after a response, reloads the followed-user list
 * through the view model.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RemoveFollowCallback extends RoarCallback<BaseResult> {

    final LiveRoomAudioViewModel viewModel;

    RemoveFollowCallback(LiveRoomAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // Any response is reported as success, whatever its body holds.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true);
        viewModel.getFollowUesrList();
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable t) {
        // A failure skips the list reload.
        super.onFailure(call, t);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, false);
    }
}
