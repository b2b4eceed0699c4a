/*
 * Splits paged hot-room recommendation results between newData and moreData, and advances
 * nextPageIndex while pages remain.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RecommModuleMoreRoomsResult
import unnamed.RoarCallback
import java.util.Collections

/**
 * 热门推荐更多房间列表回调
 */
class HotRoomMoreRoomsCallback(val hotRoomVm: HotRoomVM) : RoarCallback<RecommModuleMoreRoomsResult>() {
    override fun onSuccess(result: RecommModuleMoreRoomsResult) {
        super.onSuccess(result)

        // For example, page 1 of 3 sets nextPageIndex to 2, and the last page leaves it unchanged.
        if (result.page < result.totalPage) {
            hotRoomVm.nextPageIndex = result.page + 1
        }

        // Page 1 replaces the list through newData. moreData then gets the same paging fields with
        // no items, so its observers see fresh totals and nothing to add.
        if (result.page == 1) {
            hotRoomVm.newData.value = result

            val emptyResult = RecommModuleMoreRoomsResult()
            emptyResult.total = result.total
            emptyResult.totalPage = result.totalPage
            emptyResult.page = result.page
            emptyResult.items = Collections.emptyList()
            hotRoomVm.moreData.value = emptyResult
        } else {
            // Every later page goes only to moreData.
            hotRoomVm.moreData.value = result
        }
    }


}
