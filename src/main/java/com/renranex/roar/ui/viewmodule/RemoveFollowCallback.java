/*
 * Handles the unfollow reply in the same way as the follow handler. A failed call broadcasts false
 * under the unfollow key; a reply broadcasts true, then refetches the follow list and the follow
 * status.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RemoveFollowCallback extends RoarCallback<BaseResult> {
    final MyQzoneViewModel viewModel;

    RemoveFollowCallback(MyQzoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable throwable) {
        super.onFailure(call, throwable);
        //false代表失败
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, false);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        //true代表成功
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true);
        // Refetching keeps the cached list that isAddFollowUser reads in line with the server
        // after the unfollow. The status call ends in btnStatus.
        viewModel.getFollowUesrList();
        viewModel.getFollowStatus();
    }
}
