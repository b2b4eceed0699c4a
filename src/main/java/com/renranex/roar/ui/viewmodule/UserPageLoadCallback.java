/*
 * Posts the user page fetched by MyQzoneViewModel.loadUserPage to userPageData, which
 * getmUserPageMutableLiveData exposes. Replies that never reach onSuccess post nothing.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.result.UserPageResult;

import unnamed.RoarCallback;

class UserPageLoadCallback extends RoarCallback<UserPageResult> {
    final MyQzoneViewModel viewModel;

    UserPageLoadCallback(MyQzoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(UserPageResult userPageRes) {
        super.onSuccess(userPageRes);
        viewModel.userPageData.setValue(userPageRes);
    }
}
