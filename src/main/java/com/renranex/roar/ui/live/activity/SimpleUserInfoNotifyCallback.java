/*
 * Publishes a user info response body under ISSUE_KEY_SIMPLE_USER_INFO, behaving the same as
 * SimpleUserInfoCallback. A null body is dropped, and failures go to the base class.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.SimpleUserResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class SimpleUserInfoNotifyCallback extends RoarCallback<SimpleUserResult>{

    final LiveRoomAudioViewModel viewModel;

    SimpleUserInfoNotifyCallback(LiveRoomAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<SimpleUserResult> call, Response<SimpleUserResult> response) {
        super.onResponse(call, response);
        // Retrofit gives a null body for non-2xx responses, so only successful replies get
        // published.
        if (response.body() != null) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SIMPLE_USER_INFO, response.body());
        }
    }

    @Override
    public void onFailure(Call<SimpleUserResult> call, Throwable t) {
        super.onFailure(call, t);
    }
}
