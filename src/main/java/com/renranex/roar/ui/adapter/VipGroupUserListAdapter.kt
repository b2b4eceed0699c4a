/*
 * Binds each VIP group member into vip_group_item: avatar, nickname, user level, head frame and a
 * room-level tag. The room tag is drawn by LevelTagUtils from a RoomFeedMsg.From built from the
 * user's room identity, levels, cuteId and VIP card id. Taps on the nickname and avatar are
 * registered as child clicks, so they reach the adapter's item child click listener.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomFeedMsg
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.HeadFrameUpdater
import com.renranex.roar.utils.ImageLoader3
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

/**
 * VIP群成员列表适配器
 */
class VipGroupUserListAdapter: BaseQuickAdapter<SimpleUserResult, BaseViewHolder>(R.layout.vip_group_item) {

    override fun convert(helper: BaseViewHolder, data: SimpleUserResult) {

        ImageLoader3.requestImage(helper.getView<RoundImageView>(R.id.headPic), data.avatar, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), R.drawable.default_user_bg)
        helper.setText(R.id.userNick, data.nickname)
        var from = RoomFeedMsg.From()
        // Identity maps to flags this way: NONE gives neither admin nor owner, and ADMIN gives
        // admin only. Any other value, including null, is treated as owner.
        if("NONE" == data.roomInfo.identity) {
            from.is_admin = false
            from.is_owner = false
        }else{
            if ("ADMIN" == data.roomInfo.identity) {
                from.is_admin = true
                from.is_owner = false
            }else {
                from.is_admin = false
                from.is_owner = true
            }
        }
        from.level = data.level.level
        from.room_level = data.roomInfo.level.level
        from.cuteId = data.cuteId
        from.vip_card_id = data.roomInfo.vip_card_id

        LevelTagUtils.setLevelTag(helper.getView<TextView>(R.id.vipCardLevel), from, 9, ScreenUtil.dp2px(12))
        LevelTagUtils.setUserLevelOther(helper.getView<TextView>(R.id.level), data)

        HeadFrameUpdater.updateHeadFrameImageView(helper.getView<ImageView>(R.id.headFrame), data.frame_id, ScreenUtil.dp2px(56), ScreenUtil.dp2px(56))
        helper.addOnClickListener(R.id.userNick)
        helper.addOnClickListener(R.id.headPic)
    }
}
