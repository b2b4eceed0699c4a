/*
 * An Observer that hands the items of each RecommModuleMoreRoomsResult it receives to setNewData
 * on the MoreRoomListActivity's mAdater.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.RecommModuleMoreRoomsResult

/**
 * 更多房间数据返回后刷新列表
 */
class MoreRoomsObserver(private val activity: MoreRoomListActivity) : Observer<RecommModuleMoreRoomsResult> {

    override fun onChanged(t: RecommModuleMoreRoomsResult) {
        activity.mAdater.setNewData(t.items)
    }
}
