/*
 * Sets UserCardDialog's follow button by scanning the returned followed list for userId. A match
 * calls setAddFollowBtnView(true); a null result, an empty list or no match calls it with false.
 * For example, ids [5, 9] with userId 9 give true.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.entity.FriendData;
import com.renranex.roar.result.MyFollowedListResult;

import unnamed.RoarCallback;

class FollowedListCallback extends RoarCallback<MyFollowedListResult> {
    final UserCardDialog owner;
    final int userId;

    FollowedListCallback(UserCardDialog userCardDialog, int id) {
        owner = userCardDialog;
        userId = id;
    }

    @Override
    public void onSuccess(MyFollowedListResult myFollowedListResult) {
        super.onSuccess(myFollowedListResult);
        if(null == myFollowedListResult || myFollowedListResult.getDataList().isEmpty()) {
            owner.setAddFollowBtnView(false);
            return ;
        }

        for(FriendData item : myFollowedListResult.getDataList()) {
            if(item.getId() == userId) {
                owner.setAddFollowBtnView(true);
                return ;
            }
        }

        owner.setAddFollowBtnView(false);
    }
}
