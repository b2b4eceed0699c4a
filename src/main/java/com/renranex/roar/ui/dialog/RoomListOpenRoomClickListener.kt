package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.RoomData
import com.renranex.roar.network.repository.RoomRepository

/**
 * A tap on one of the user's rooms opens that room; OpenRoomCallback then enters it and closes
 * the list.
 */
class RoomListOpenRoomClickListener(internal val adapter: RoomListDialog, internal val context: Context?) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val room = adapter.datas.getOrNull(position) as? RoomData ?: return
        RoomRepository.openRoom(room.id).enqueue(OpenRoomCallback(this, position))
    }
}
