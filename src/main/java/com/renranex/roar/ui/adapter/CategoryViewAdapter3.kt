/*
 * Binds each RoomData to a room list row: cover image, an optional corner badge, audience count,
 * title, the current user's avatar and nickname with a role prefix, an optional tag chip, and
 * bottom spacing. Rows are recycled, so each optional view is explicitly shown or hidden on every
 * bind. Otherwise a badge or tag left over from an earlier room would stay visible.
 */
package com.renranex.roar.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.RoomItemRenderer
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class CategoryViewAdapter3  : BaseQuickAdapter<RoomData, BaseViewHolder>(R.layout.category_item3_layout) {

   override fun convert(holder: BaseViewHolder?, roomData: RoomData?) {
        ImageRequestUtils.requestImage(holder?.getView(R.id.mRoomCoverIv), roomData?.cover, R.drawable.default_room_cover)
        var jiaobiaoUrl = roomData?.corner_cover
        // The badge is shown only when the room has a corner_cover URL, and it loads with a
        // transparent fallback drawable.
        if(roomData != null && jiaobiaoUrl != null){
            holder?.getView<ImageView>(R.id.jiaobiaoImg)?.visibility = View.VISIBLE
            ImageRequestUtils.requestImage(holder?.getView(R.id.jiaobiaoImg),jiaobiaoUrl, R.drawable.transparent)
        }else{
            holder?.getView<ImageView>(R.id.jiaobiaoImg)?.visibility = View.GONE
        }
        if (roomData != null) {
            // Score and visiter_count are both passed, and RoomItemRenderer decides how they
            // appear.
            RoomItemRenderer.setAudinceCountViewRoom2(holder?.getView(R.id.mVisitorTv), roomData.score, roomData.visiter_count)
        }
        holder?.setText(R.id.mRoomName, roomData?.title)
        var iconView = holder?.getView<ImageView>(R.id.mIconAvatar)
        ImageRequestUtils.requestImage(iconView, roomData?.current_user?.avatar, R.drawable.default_user_bg)
        // Only the OWNER and HOST types get a prefixed nickname. Any other type, including null,
        // clears the label so a recycled row never shows the previous room's name.
        if ("OWNER" == roomData?.current_user_type) {
           holder?.setText(R.id.mHosterName, "房主: ${roomData?.current_user?.nickname}")
       } else if ("HOST" == roomData?.current_user_type) {
           holder?.setText(R.id.mHosterName, "主持: ${roomData?.current_user?.nickname}")
       } else {
           holder?.setText(R.id.mHosterName, "")
       }
        // A null or empty tag hides the chip. Otherwise the chip's background is chosen from the
        // tag text.
        if (TextUtils.isEmpty(roomData?.tag)) {
            holder?.getView<TextView>(R.id.mTagTv)?.visibility = View.GONE
        } else {
            holder?.setText(R.id.mTagTv,roomData?.tag)
            holder?.getView<TextView>(R.id.mTagTv)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.mTagTv)?.setBackgroundResource(UserHelper.getTagBackground(roomData?.tag ?: ""))
            }

        // The last row gets no bottom padding and every other row gets 10 dp, so spacing only
        // appears between rows.
        if (holder?.adapterPosition == itemCount - 1) {
            holder?.getView<View>(R.id.rootV)?.setPadding(0, 0, 0, 0)
        } else {
            holder?.getView<View>(R.id.rootV)?.setPadding(0, 0, 0, ScreenUtil.dp2px(10))
        }
    }
}
