/*
 * Fills summon message rows with the sender's avatar, nickname, summon text and level tag. Each
 * row also gets a summon button whose colour, text and enabled state follow the message state.
 */
package com.renranex.roar.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

class RoomSummoningListAdapter : BaseQuickAdapter<Message.SummonMsg.Data, BaseViewHolder>(R.layout.room_summoning_item_layout) {

    override fun convert(holder: BaseViewHolder?, data: Message.SummonMsg.Data?) {

        ImageLoadHelper.imageUrlImageView(
            data?.user?.avatar,
            holder?.getView(R.id.ivUserCover),
            R.drawable.default_user_bg,
            ScreenUtil.dp2px(40),
            ScreenUtil.dp2px(40)
        )

        holder?.getView<TextView>(R.id.userNick)?.text = data?.user?.nickname
        holder?.getView<TextView>(R.id.tvSummonContent)?.text = data?.content

        // A missing user or level shows level 0, with the tag sized from 12dp.
        LevelTagUtils.setUserLevel(
            holder?.getView(R.id.userLevel),
            data?.user?.level?.level ?: 0,
            ScreenUtil.dp2px(12)
        )
        // Taps on the button, the cover and the info layout are routed to the adapter's child
        // click listener.
        holder?.addOnClickListener(R.id.btnSummon)
        holder?.addOnClickListener(R.id.ivUserCover)
        holder?.addOnClickListener(R.id.userInfoLayout)

        val summonBtn = holder?.getView<RoundTextView>(R.id.btnSummon)
        summonBtn?.let {

            // Only state 0 enables the button with the full colour and the summon-now text. Any
            // other state, null included, disables it with the 20p colour and the not-success
            // text. Both branches set all three properties, so a reused holder never keeps the
            // previous row's look.
            if (data?.state == 0) {
                it.setBackgroundColor(ContextCompat.getColor(it.context, io.rong.imkit.R.color.color_EC265F))
                it.isEnabled = true
                it.text = it.context.getString(R.string.summon_right_now)
            } else {
                it.setBackgroundColor(ContextCompat.getColor(it.context, io.rong.imkit.R.color.color_EC265F_20p))
                it.isEnabled = false
                it.text = it.context.getString(R.string.summon_not_success)
            }

        }

    }
}
