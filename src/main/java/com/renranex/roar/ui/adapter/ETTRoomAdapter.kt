/*
 * Binds live-room cards. Each card gets a background tint chosen from six drawables by room id,
 * plus the cover, title, host nickname and host avatar. A strip of up to three on-mic avatars
 * appears with the visitor count when anyone is on mic. Every view's visibility is set on each
 * bind so recycled holders show the current room only.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.HudongRoomResult
import com.renranex.roar.utils.ImageRequestUtils
import com.draridex.hwpeiyuyin.R

class ETTRoomAdapter : BaseQuickAdapter<HudongRoomResult.Data, BaseViewHolder>(R.layout.hudong_room_item) {
    /**
     * Six backgrounds, indexed by room id modulo 6.
     */
    val resList: ArrayList<Int> = arrayListOf(R.drawable.hudong_item_bg_1,R.drawable.hudong_item_bg_2,R.drawable.hudong_item_bg_3,R.drawable.hudong_item_bg_4,R.drawable.hudong_item_bg_5,R.drawable.hudong_item_bg_6)
    override fun convert(helper: BaseViewHolder?, data: HudongRoomResult.Data?) {
        // Example: id 14 gives 14 % 6 = 2, which is hudong_item_bg_3, so a room keeps the same
        // tint across refreshes; a null item uses index 0.
        val res: Int = if (data != null) data.id % 6 else 0
        if (helper == null) return
        helper.getView<LinearLayout>(R.id.itemMask)?.setBackgroundResource(resList[res])
        ImageRequestUtils.requestImage(helper.getView<ImageView>(R.id.itemBg), data?.cover, R.drawable.default_room_cover)
        helper.setText(R.id.roomName,data?.title)
        helper.setText(R.id.nickname,data?.current_user?.nickname)
        ImageRequestUtils.requestImage(helper.getView<ImageView>(R.id.pic), data?.current_user?.avatar, R.drawable.default_user_bg)
        // The strip appears only when at least one user is on mic; user1 is always filled from the
        // first entry.
        if(null != data && null != data.mic_seat_users && data.mic_seat_users.size > 0){
            helper.getView<LinearLayout>(R.id.onMicUsersLayout)?.visibility = View.VISIBLE
            ImageRequestUtils.requestImage(helper.getView<ImageView>(R.id.user1),data.mic_seat_users[0]?.avatar,R.drawable.default_user_bg)
            // Example: with two mic users, user2 is shown and user3 is hidden; both are reset on
            // every bind because holders are reused.
            helper.getView<ImageView>(R.id.user2)?.visibility = if (data.mic_seat_users.size > 1) View.VISIBLE else View.GONE
            helper.getView<ImageView>(R.id.user3)?.visibility = if (data.mic_seat_users.size > 2) View.VISIBLE else View.GONE
            if(data.mic_seat_users.size > 1){
                ImageRequestUtils.requestImage(helper.getView<ImageView>(R.id.user2),data.mic_seat_users[1].avatar,R.drawable.default_user_bg)
            }
            if(data.mic_seat_users.size > 2){
                ImageRequestUtils.requestImage(helper.getView<ImageView>(R.id.user3),data.mic_seat_users[2]?.avatar,R.drawable.default_user_bg)
            }
            // With mic users the count reads "等N人"; without them, only "N人".
            helper.setText(R.id.audinces,"等"+data.visiter_count+"人")
        }else{
            helper.getView<LinearLayout>(R.id.onMicUsersLayout)?.visibility = View.GONE
            helper.setText(R.id.audinces,""+data?.visiter_count+"人")
        }
    }
}
