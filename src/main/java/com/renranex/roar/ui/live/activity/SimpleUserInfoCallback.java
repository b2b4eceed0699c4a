/*
 * Publishes a user info response body under ISSUE_KEY_SIMPLE_USER_INFO for observers. A null body
 * is not published, and failures get only the base handling.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.SimpleUserResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class SimpleUserInfoCallback extends RoarCallback<SimpleUserResult> {

    final LiveRoomAudioViewModel viewModel;

    SimpleUserInfoCallback(LiveRoomAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<SimpleUserResult> call, Response<SimpleUserResult> response) {
        super.onResponse(call, response);
        if (response.body() != null) {
            // Observers receive the response body object itself.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SIMPLE_USER_INFO, response.body());
        }
    }

    @Override
    public void onFailure(Call<SimpleUserResult> call, Throwable t) {
        super.onFailure(call, t);
    }
}
