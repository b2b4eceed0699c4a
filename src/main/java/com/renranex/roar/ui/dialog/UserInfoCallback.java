/*
 * Stores the fetched user info on UserCardDialog before calling show(userId), so the card shows
 * only with its info set.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.result.SimpleUserResult;

import unnamed.RoarCallback;

class UserInfoCallback extends RoarCallback<SimpleUserResult> {
    final UserCardDialog owner;
    final int userId;

    UserInfoCallback(UserCardDialog userCardDialog, int id) {
        owner = userCardDialog;
        userId = id;
    }

    @Override
    public void onSuccess(SimpleUserResult simpleUserResult) {
        super.onSuccess(simpleUserResult);
        owner.userInfo = simpleUserResult;
        owner.show(userId);
    }
}
