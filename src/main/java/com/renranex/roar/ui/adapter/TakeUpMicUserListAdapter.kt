/*
 * Binds online users for the take-up-mic list: avatar, nickname, a takeUpMic button wired to the
 * adapter's child click listener, and a level tag. The tag is drawn from a RoomFeedMsg.From filled
 * in from the user's room identity and level fields.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.OnlineUserInfo
import com.renranex.roar.entity.RoomFeedMsg
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class TakeUpMicUserListAdapter : BaseQuickAdapter<OnlineUserInfo, BaseViewHolder>(R.layout.room_user_item) {

    override fun convert(helper: BaseViewHolder?, item: OnlineUserInfo?) {
        ImageRequestUtils.requestImage(
            helper?.getView(R.id.head_pic),
            item?.avatar,
            ScreenUtil.dp2px(40),
            ScreenUtil.dp2px(40),
            R.drawable.default_user_bg
        )
        helper?.setText(R.id.nick_name, item?.nickname)
        helper?.addOnClickListener(R.id.takeUpMic)

        // The identity "NONE" sets neither flag, and "ADMIN" sets only is_admin. Any other
        // identity, including null, sets only is_owner.
        val from = RoomFeedMsg.From().apply {
            if ("NONE" == item?.roomInfo?.identity) {
                this.setIs_admin(false)
                this.setIs_owner(false)
            } else {
                if ("ADMIN" == item?.roomInfo?.identity) {
                    this.setIs_admin(true)
                    this.setIs_owner(false)
                } else {
                    this.setIs_admin(false)
                    this.setIs_owner(true)
                }
            }
            // Missing level, room level, pretty_no and vip_card_id values all default to 0.
            level = item?.level?.level ?: 0
            room_level = item?.roomInfo?.level?.level ?: 0
            cuteId = item?.pretty_no ?: 0
            vip_card_id = item?.roomInfo?.vip_card_id ?: 0
        }

        LevelTagUtils.setUserLevel(
            helper?.getView(R.id.room_level_icon),
            from,
            9,
            ScreenUtil.dp2px(12)
        )
    }
}
