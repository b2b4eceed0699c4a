/*
 * Publishes the followed-users list from a successful search response into
 * SearchUserVM.followedDatas, replacing any earlier value.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class SearchFollowedCallback(private val searchVm : SearchUserVM) : RoarCallback<MyFollowedListResult>() {
    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)
        searchVm.followedDatas.value = result.dataList
    }
}
