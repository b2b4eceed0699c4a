/*
 * Writes a fetched user page into the view model's btnStatus. It then broadcasts that user's id
 * and accosted flag as a ChatStatusData under the follow-status-change key.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.ChatStatusData;
import com.renranex.roar.result.UserPageResult;

import unnamed.RoarCallback;

class FollowStatusCallback extends RoarCallback<UserPageResult> {
    final MyQzoneViewModel viewModel;

    FollowStatusCallback(MyQzoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(UserPageResult userPageResult) {
        super.onSuccess(userPageResult);
        // userPageData is left untouched; only btnStatus carries this refresh.
        viewModel.btnStatus.setValue(userPageResult);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE, new ChatStatusData(userPageResult.getId(), userPageResult.isAccosted()));
    }
}
