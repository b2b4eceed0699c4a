/*
 * Handles the reply to a follow request from MyQzoneViewModel.addFollowUser. A failed call
 * broadcasts false under the follow key. A reply broadcasts true, then refetches the follow list
 * and the follow status.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class AddFollowCallback extends RoarCallback<BaseResult> {
    final MyQzoneViewModel viewModel;

    AddFollowCallback(MyQzoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable throwable) {
        super.onFailure(call, throwable);
        //false代表失败
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, false);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        //true代表成功
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true);
        // Refetching the list keeps the cache that isAddFollowUser reads in step with the server.
        // The status call ends in FollowStatusCallback, which updates btnStatus.
        viewModel.getFollowUesrList();
        viewModel.getFollowStatus();
    }
}
