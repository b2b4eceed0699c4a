/*
 * Appends each loaded page of recommended rooms to the fragment's adapter. It stamps every room
 * with a sort index and a category code before adding them, then tells the adapter whether more
 * pages can load.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.RecommRoomForYouListResult

class CategoryRoomObserver(private val fragment: CategoryRoomListFragment):Observer<RecommRoomForYouListResult> {
    override fun onChanged(data: RecommRoomForYouListResult) {
        // lastIndex falls back to -1 when the adapter or its data is null; an empty list also
        // gives -1, so the first room of a first page gets sortIndex -1.
        val lastIndex = if (fragment.adapter?.data != null && fragment.adapter!!.data != null){
            fragment.adapter!!.data.lastIndex
        }else{
            -1
        }
        data.items.forEachIndexed { position, room ->
            room.sortIndex = position + lastIndex
            // The category is 1 for the many-people tab under menu "ALL", 2 for any other tab
            // under "ALL", and 3 for every other menu id.
            room.category = if (fragment.viewModel.menuId == "ALL"){
                if (fragment.categoryType == CategoryRoomListFragment.MANY_PEOPLE_TYPE){
                    1
                }else{
                    2
                }
            }else{
                3
            }
        }
        fragment.adapter?.addData(data.items)
        // Load-more ends when the last page has arrived, or when total_page is 0 for an empty
        // result; otherwise the adapter is marked ready for the next page.
        if (data.page == data.total_page || data.total_page == 0){
            fragment.adapter?.loadMoreEnd()
        }else{
            fragment.adapter?.loadMoreComplete()
        }
    }
}
