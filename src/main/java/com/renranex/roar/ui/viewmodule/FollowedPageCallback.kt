/*
 * Routes a page of the followed list into FollowVM: page 1 replaces followedDatas and later pages
 * go to moreFollowedDatas, while nextPageIndex becomes the returned page plus one.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

//关注
class FollowedPageCallback(private val followViewModel: FollowVM) : RoarCallback<MyFollowedListResult>() {

    override fun onSuccess(result: MyFollowedListResult) {
        super.onSuccess(result)
        followViewModel.nextPageIndex = result.page + 1
        if (result.page == 1) {
            followViewModel.followedDatas.value = result.dataList
        } else {
            followViewModel.moreFollowedDatas.value = result.dataList
        }
    }

}
