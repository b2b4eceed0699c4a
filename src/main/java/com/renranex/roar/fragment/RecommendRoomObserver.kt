/*
 * Appends the next page of recommended rooms to the adapter of a RecommandFragment. Rooms whose id
 * already appears among the adapter's RoomData entries are dropped first. Every remaining room's
 * category is set to 0, and the page counters then decide whether more loading is allowed.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.RecommRoomForYouListResult

internal class RecommendRoomObserver(private val recommandFragment: RecommandFragment) : Observer<RecommRoomForYouListResult?> {
    override fun onChanged(t: RecommRoomForYouListResult?) {
        // 去掉列表中已有的房间
        val removableItems = mutableListOf<RoomData?>()
        // Each new room is compared with every adapter entry, so the cost grows with both list
        // sizes. Entries that are not RoomData are skipped.
        t?.items?.forEach { next ->
            recommandFragment.mRecommAdapter?.data?.forEach { data ->
                if (data is RoomData) {
                    if (next.id == data.id) {
                        removableItems.add(next)
                    }
                }
            }
        }
        t?.items?.removeAll(removableItems)
        t?.items?.forEach { it?.category = 0 }
        // A null result throws at this point.
        recommandFragment.mRecommAdapter?.addData(t!!.items)
        // With page 2 of 5, loading more stays enabled. With page 5 of 5, loadMoreEnd(false) ends
        // the loading.
        if (t!!.page < t.total_page) {
            recommandFragment.mRecommAdapter?.loadMoreComplete()
        } else {
            recommandFragment.mRecommAdapter?.loadMoreEnd(false)
        }
    }

}
