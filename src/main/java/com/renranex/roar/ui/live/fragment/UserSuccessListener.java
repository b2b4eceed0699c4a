/*
 * Once the user info loads successfully, calls isFuckOff on UserHelper and ignores whatever it
 * returns.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.utils.UserHelper;

class UserSuccessListener implements UserHelper.UserInfoCallback {
    UserSuccessListener(LiveRoomMsgListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final LiveRoomMsgListViewModel viewModel;

    @Override public void onGetUserSuccess() {
        UserHelper.INSTANCE.isFuckOff();
    }
}
