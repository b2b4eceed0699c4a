/*
 * Handles the same followed-list result as FollowedPageCallback, but first stores result.total in
 * FollowVM and sets totalSuccess to true, then sets nextPageIndex and posts dataList by page in
 * the same way.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

//获取关注总数
class FollowedTotalCallback(private val followViewModel: FollowVM) : RoarCallback<MyFollowedListResult>() {

    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)
        followViewModel.total = result.total
        followViewModel.totalSuccess.value = true
        followViewModel.nextPageIndex = result.page + 1
        if (result.page == 1) {
            followViewModel.followedDatas.value = result.dataList
        } else {
            followViewModel.moreFollowedDatas.value = result.dataList
        }
    }
}
