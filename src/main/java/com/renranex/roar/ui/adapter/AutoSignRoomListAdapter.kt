/*
 * Room list adapter for the auto sign feature. Each row is first drawn by the shared room
 * renderer, then restyled here. The enter button and the cover area get separate click handlers.
 * The sign result, the room click listener and a 72-hour window are kept as public mutable state
 * on the adapter; that window is 259,200,000 ms, which fits in Int range.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.SignInfoResultV2
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.RoomItemRenderer
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class AutoSignRoomListAdapter(layoutResId: Int, val menuName: String) :
    BaseQuickAdapter<RoomData, BaseViewHolder>(layoutResId) {

    var signResult: SignInfoResultV2? = null

    /**
     * setOnClickRoomItem only assigns this field, so the last listener set wins.
     */
    var listener: RoomClickListener? = null

    interface RoomClickListener{
        fun onClick()
    }

    //打卡有效时间
    var DAYS_MILLS = 72 * 60 * 60 * 1000

    override fun convert(helper: BaseViewHolder, item: RoomData) {
        item.run {
            // The source tag joins the shared enter-room source and this adapter's menu name with
            // a dash.
            RoomItemRenderer.fillRoomDataStyle1(helper.itemView, this, AnalyticsEvents.enterRoomSource + "-" + menuName)
            // Corner rounding, the mask and hiding the name and tag are applied after the
            // renderer, so these settings win over whatever it set.
            helper.itemView.findViewById<RoundImageView>(R.id.mRoomCoverIv).setRoundRadius(true, true, true, true)
            helper.itemView.findViewById<ImageView>(R.id.coverMask).setBackgroundResource(R.drawable.room_item_mask)
            // Listeners are created on each bind, so each one holds the current row's RoomData and
            // holder.
            helper.itemView.findViewById<View>(R.id.enterRoomBtn).setOnClickListener(AutoSignClickListener(this@AutoSignRoomListAdapter, this))
            helper.itemView.findViewById<View>(R.id.aspectLayout).setOnClickListener(EnterRoomClickListener(helper))
            helper.itemView.findViewById<TextView>(R.id.mRoomName).visibility = View.GONE
            helper.itemView.findViewById<ImageView>(R.id.mTagImg).visibility = View.GONE
        }
    }

    fun setOnClickRoomItem(l: RoomClickListener){
        listener = l
    }

}
