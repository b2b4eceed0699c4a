package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.RoomItemRenderer
import com.draridex.hwpeiyuyin.R

class HotRoomNewAdapter: BaseQuickAdapter<RoomData, BaseViewHolder>(R.layout.room_item_type_1) {
    /**
     * 构建数据
     */
    override fun convert(holder: BaseViewHolder?, data: RoomData?) {
        // A null item leaves the recycled row as it was. Otherwise rendering goes to style 1 with
        // the fixed label "新秀推荐".
        holder?.itemView?.apply {
            if (data != null){
                RoomItemRenderer.fillRoomDataStyle1(this, data, "新秀推荐")
                // The card's press goes to the list's item click (MoreRoomListActivity), which
                // checks the room's priority before it enters the room.
                findViewById<View>(R.id.aspectLayout)?.run {
                    setOnClickListener(null)
                    isClickable = false
                }
            }
        }
    }

    /**
     * Unlike HotRoomAdapter, nothing is re-decoded on attach.
     */
    override fun onViewAttachedToWindow(viewHoler: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHoler)
    }
}
