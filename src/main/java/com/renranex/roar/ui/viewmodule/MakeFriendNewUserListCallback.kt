package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.EscortListResult

import unnamed.RoarCallback

internal class MakeFriendNewUserListCallback(private val makeFriendModule: MakeFriendModule,
                                   private val listType: Int) :
    RoarCallback<EscortListResult?>() {

    override fun onSuccess(result: EscortListResult?) {
        super.onSuccess(result)
        // Page 2 of 5 sets the next page to 3. On the last page or a null result it stays
        // unchanged.
        if ((result?.page ?: 0) < (result?.totalPage ?: 0)) {
            makeFriendModule.nextPageIndex = (result?.page ?: 0) + 1
        }
        // Only 1 goes to newUserListLiveData; any other value goes to the more list.
        if (listType == 1) {
            makeFriendModule.newUserListLiveData.setValue(result)
        } else {
            makeFriendModule.newUserListMoreLiveData.setValue(result)
        }
    }
}
