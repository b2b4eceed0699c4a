/*
 * Delivers pages of the family-invite friend list to the view module, advances its nextPage cursor
 * and routes each page to one of two LiveData by listType.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyInviteFriendItem
import unnamed.RoarCallback

/**
 * 家族邀请好友列表回调
 */
class FamilyFriendListCallback(val friendListModule: FamilyInviteFriendViewModule, val listType: Int) : RoarCallback<BaseListResult<FamilyInviteFriendItem>>() {

    override fun onSuccess(result: BaseListResult<FamilyInviteFriendItem>) {
        super.onSuccess(result)

        // nextPage moves only while pages remain: page 2 of 5 sets it to 3, and the last page
        // leaves it unchanged.
        if (result.page < result.totalPage) {
            friendListModule.nextPage = result.page + 1
        }

        // listType 1 goes to friendListLiveData; any other value goes to moreFriendListLiveData.
        if (listType == 1) {
            friendListModule.friendListLiveData.value = result
        } else {
            friendListModule.moreFriendListLiveData.value = result
        }
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        // Failure clears friendListLiveData whatever listType was requested.
        friendListModule.friendListLiveData.value = null
    }
}
