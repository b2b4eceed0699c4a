/*
 * Binds one row per RankUserInfo in a PK contribution ranking: avatar with a translucent border,
 * nickname, level badge, contribution total and a rank marker. The rank marker comes from the
 * holder's adapter position, so the adapter's data must already be in rank order. The owner tag
 * compares each item's id with the owner held in the shared RoomStateHolder.mResult. The two level
 * icons at the end are drawn from a RoomFeedMsg.From filled from the item's room identity, levels
 * and card fields.
 */
package com.renranex.roar.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RankUserInfo
import com.renranex.roar.entity.RoomFeedMsg
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class PkRankListAdapter : BaseQuickAdapter<RankUserInfo, BaseViewHolder>(R.layout.pk_rank_list_item) {

    override fun convert(helper: BaseViewHolder?, item: RankUserInfo?) {
        helper?.apply {
            getView<RoundImageView>(R.id.avatar)?.apply {
                ImageRequestUtils.requestImage(this, item?.avatar, R.drawable.pk_micseat_empty)
                this.borderColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this.context,
                        R.color.translucent
                    )
                )
            }
        }
        helper?.setText(R.id.nick_name, item?.nickname)
        // Taps on itemLayout go to the adapter's item-child click listener, not the plain item
        // click listener.
        helper?.addOnClickListener(R.id.itemLayout)

        helper?.getView<TextView>(R.id.level)?.apply {
            // A missing item or level is drawn as level 0.
            LevelTagUtils.setUserLevel(this, item?.level?.level ?: 0, ScreenUtil.dp2px(12))
        }

        //房主标志
        if (RoomStateHolder.mResult?.owner?.id == item?.id) {
            helper?.getView<View>(R.id.ivTagHomeOwner)?.visibility = View.VISIBLE
        } else {
            helper?.getView<View>(R.id.ivTagHomeOwner)?.visibility = View.GONE
        }


        //贡献值
        helper?.getView<TextView>(R.id.tvContributeCount)?.apply {
            this.text = item?.total.toString()
        }

        // The medal view is reset to shown before the when because the else branch hides it, and a
        // recycled holder would otherwise carry that state into positions 0 to 2.
        helper?.getView<View>(R.id.tvRank)?.visibility = View.GONE
        helper?.getView<View>(R.id.ivRank)?.visibility = View.VISIBLE
        // Positions 0, 1 and 2 get medal images; any later position shows its 1-based number as
        // text, so position 3 shows 4.
        when (helper?.adapterPosition) {
            0 -> {
                helper.getView<ImageView>(R.id.ivRank)?.setImageResource(R.drawable.icon_pk_rank_1)
            }
            1 -> {
                helper.getView<ImageView>(R.id.ivRank)?.setImageResource(R.drawable.icon_pk_rank_2)
            }
            2 -> {
                helper.getView<ImageView>(R.id.ivRank)?.setImageResource(R.drawable.icon_pk_rank_3)
            }
            else -> {
                helper?.getView<View>(R.id.tvRank)?.visibility = View.VISIBLE
                helper?.getView<View>(R.id.ivRank)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.tvRank)?.apply {
                    this.text = (helper.adapterPosition + 1).toString()
                }
            }
        }

        item?.let {
            // Identity maps to flags: NONE sets neither, ADMIN sets only is_admin, and any other
            // value sets is_owner.
            val from = RoomFeedMsg.From()
            if ("NONE" == it.roomInfo?.identity) {
                from.is_admin = false
                from.is_owner = false
            } else if ("ADMIN" == it.roomInfo.identity) {
                from.is_admin = true
                from.is_owner = false
            } else {
                from.is_admin = false
                from.is_owner = true
            }
            from.level = it.level.level
            from.room_level = it.roomInfo.level.level
            from.cuteId = it.pretty_no
            from.vip_card_id = it.roomInfo.vip_card_id
            from.setOwn_week_card(it.isOwn_week_card)
            from.nobility_icon_url = it.nobility_icon_url

            // Both icon calls read the From built above, so every field they need must be set
            // before these lines.
            LevelTagUtils.setUserLevelOther(helper?.getView(R.id.level_icon), from)
            LevelTagUtils.setLevelTag(helper?.getView(R.id.room_level_icon), from, 9, ScreenUtil.dp2px(12))
        }

    }
}
