/*
 * Binds one room blacklist row: avatar, nickname, level tag and head frame, a cancel button
 * registered for item-child clicks, and a remaining-time line.
 */
package com.renranex.roar.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.result.RoomBlackListResult
import com.renranex.roar.utils.HeadFrameUpdater
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

/**
 * Desc:房间黑名单数据适配器
 */
class RoomBlackListAdapter : BaseQuickAdapter<RoomBlackListResult.BlackItem, BaseViewHolder>(R.layout.room_black_item) {

    override fun convert(holder: BaseViewHolder?, item: RoomBlackListResult.BlackItem?) {

        var headPic = holder?.getView<RoundImageView>(R.id.head_pic)
        var levelView = holder?.getView<TextView>(R.id.level_icon)
        var frameView = holder?.getView<SVGAImageView>(R.id.head_frame)
        ImageRequestUtils.requestImage(headPic, item?.avatar,R.drawable.default_user_bg)
        holder?.setText(R.id.nick_name, item?.nickname)
        // The level comes from the nested level object and falls back to 0; frameId falls back to
        // 0 the same way for the head frame.
        LevelTagUtils.setUserLevel(levelView, item?.level?.level?:0, ScreenUtil.dp2px(14))
        // 头像框
        HeadFrameUpdater.updateHeadFrame(frameView, item?.frameId ?: 0)

        // Taps on the cancel button go to the adapter's item-child click listener; this adapter
        // does not handle them itself.
        holder?.addOnClickListener(R.id.cancelBlackBtn)


        // time小于0时显示永久，否则显示格式化后的剩余时间
        if ((item?.time?:0) < 0){
            holder?.setText(R.id.remainTime, "剩余时间：永久")
        }else {
            var timeStr = TimeUtils.formatSecondV3(item?.time?:0)
            holder?.setText(R.id.remainTime, "剩余时间：$timeStr")
        }
    }

}
