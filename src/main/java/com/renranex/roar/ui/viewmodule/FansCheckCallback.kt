/*
 * Checks whether owner.userId is in the fetched followed list and writes the answer to
 * bBothMyFans. A null dataList leaves it untouched, and an empty list gives false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.FriendData
import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class FansCheckCallback(val owner:FollowedListCallback):RoarCallback<MyFollowedListResult>(){
    override fun onSuccess(t: MyFollowedListResult) {
        super.onSuccess(t)
        val filterList = t.dataList?.filter {(it as FriendData).id == owner.userId}
        val big = filterList?.isNotEmpty() == true

        if(filterList!=null) {
            owner.viewModel.bBothMyFans.value = big
        }
    }
}
