/*
 * Handles one page of the "recommended for you" room list. It records the page position in the
 * view model and posts the page to moreRecommForYouResult. Page 1 is first prepared by
 * handleDataNew. Later pages have each item tagged with the type and category name before they are
 * posted.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.RoomData
import com.renranex.roar.fragment.RecommandFragment
import com.renranex.roar.result.RecommRoomForYouListResult
import unnamed.RoarCallback

class RecomRoomForYouCallback(private val viewModule: RecomViewModule) : RoarCallback<RecommRoomForYouListResult>() {
    override fun onSuccess(result: RecommRoomForYouListResult) {
        super.onSuccess(result)

        viewModule.currentIndex = result.page

        // nextPageIndex moves forward only while pages remain. For page 2 of 3 it becomes 3; on
        // page 3 of 3 it keeps its old value.
        if (result.page < result.total_page) {
            viewModule.nextPageIndex = result.page + 1
        }

        if (result.page == 1) {
            viewModule.handleDataNew(result)
            viewModule.moreRecommForYouResult.value = result
        } else {
            // A page number above total_page posts nothing, so observers see no change.
            if (result.page <= result.total_page) {
                //设置类型和分类名称
                val items = result.items.map { d ->
                    d.itemType = RecommandFragment.ROOM_TYPE_2
                    d.cateName = "为你推荐"
                    return@map d
                }
                result.items = items as MutableList<RoomData>?
                viewModule.moreRecommForYouResult.value = result
            }
        }
    }
}
