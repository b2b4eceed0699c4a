/*
 * Fills a room list fragment with recommended rooms from each result. It replaces the fragment's
 * mDataList, shows the empty view when the list is empty, and tags each RoomData with its position
 * and a category. It then hands the list to the adapter and ends or completes load-more depending
 * on the page numbers.
 */
package com.renranex.roar.fragment

import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.RecommRoomForYouListResult

import androidx.lifecycle.Observer

public class RecommRoomObserver : Observer<RecommRoomForYouListResult> {
    private val fragment: CategoryRoomListFragment

    constructor(fragment: CategoryRoomListFragment) {
        this.fragment = fragment
    }

    public override fun onChanged(it: RecommRoomForYouListResult) {
        this.fragment.mDataList.clear()
        this.fragment.mDataList.addAll(it.getItems())
        if (this.fragment.mDataList.isEmpty()) {
            this.fragment.setEmptyView(0)
        }
        // i counts every item, not only the RoomData ones, so in [room, other, room] the two rooms
        // get sort indexes 0 and 2.
        var i = 0
        for (data in this.fragment.mDataList) {
            if (data is RoomData) {
                val roomData: RoomData = data as RoomData
                roomData.setSortIndex(i)
                var category: Int
                // The category is 1 under menu "ALL" with the many-people type, 2 under "ALL" with
                // any other type, and 3 for any other menu.
                if (this.fragment.viewModel.menuId == "ALL") {
                    if (this.fragment.categoryType == CategoryRoomListFragment.MANY_PEOPLE_TYPE) {
                        category = 1
                    } else {
                        category = 2
                    }
                } else {
                    category = 3
                }
                roomData.setCategory(category)
            }
            i++
        }
        this.fragment.adapter?.setNewData(this.fragment.mDataList)
        // Load-more ends on the last page (page 3 of 3) or when total_page is 0, meaning there are
        // no pages; otherwise more loading stays possible.
        if (it.getPage() == it.getTotal_page() || it.getTotal_page() == 0) {
            this.fragment.adapter?.loadMoreEnd()
        } else {
            this.fragment.adapter?.loadMoreComplete()
        }
    }
}
