/*
 * Appends each received page of rooms to the activity's adapter, using an empty list when items is
 * null, then either keeps load-more open or ends it.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.RecommModuleMoreRoomsResult

class MoreRoomListObserver(private val activity: MoreRoomListActivity):Observer<RecommModuleMoreRoomsResult> {
    override fun onChanged(t: RecommModuleMoreRoomsResult) {
        activity.mAdater.addData(t.items ?: emptyList())
        // A response with page 2 of totalPage 3 keeps load-more open; page 3 of 3 ends it with
        // loadMoreEnd(false).
        if (t.page < t.totalPage) {
            activity.mAdater.loadMoreComplete()
        } else {
            activity.mAdater.loadMoreEnd(false)
        }
    }
}
