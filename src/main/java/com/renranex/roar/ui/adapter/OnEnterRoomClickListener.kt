package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.EnterRoomHelper

/**
 * Tap on a room row of the search (or VIP card) room list: enters the room. [vipPage] marks rows
 * of the VIP card page, which count as entries from there.
 */
open class OnEnterRoomClickListener(
    private val view: View?,
    private val adapter: SearchRoomListAdapter,
    private val helper: BaseViewHolder?,
    private val item: RoomData
) : View.OnClickListener {
    var vipPage = false

    override fun onClick(v: View?) {
        val context = (view ?: v)?.context ?: return
        EnterRoomHelper.enterAudioRoom(item.id.toString(), "", context, if (vipPage) "贵宾卡" else "搜索")
    }
}
