/*
 * Binds one room card: title, cover with the room-cover placeholder, and a description line. The
 * description shows the visitor count in red when the room is live, or a grey not-live label
 * otherwise.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.ImageRequestUtils
import com.draridex.hwpeiyuyin.R

class RoomListAdapter : BaseQuickAdapter<RoomData, BaseViewHolder>(R.layout.room_list_item_layout) {

    override fun convert(holder: BaseViewHolder?, data: RoomData?) {
        holder?.setText(R.id.titleTv, data?.title)
        ImageRequestUtils.requestImage(holder?.getView<ImageView>(R.id.coverIv), data?.cover?:null, R.drawable.default_room_cover)
        if (data != null) {
            // Only live == true counts as live; false or null take the grey branch. A null item
            // leaves the description untouched.
            if (data.live == true) {
                holder?.setText(R.id.descTv, "${data.visiter_count}人热聊中")
                holder?.getView<TextView>(R.id.descTv)?.setTextColor(Color.parseColor("#FF5555"))
            } else {
                holder?.setText(R.id.descTv, "未开播")
                holder?.getView<TextView>(R.id.descTv)?.setTextColor(Color.parseColor("#8a8a8a"))
            }
        }
    }
}
