/*
 * Binds candidate users in a PK selection list and switches each row between a same-room layout
 * and an other-room search layout by isPkSearch. Users on a mic get a colored avatar border and a
 * visible tvChat view, while others get a translucent border. The title badge looks up the level
 * title list of the shared RoomStateHolder.mResult by the user's level, and the owner tag compares
 * ids with that same shared result. Visibility is set in both branches of each flag so that
 * recycled holders do not keep a previous item's state; the title badge is the exception when it
 * returns early.
 */
package com.renranex.roar.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class PkSelectUserAdapter : BaseQuickAdapter<SimpleUserResult, BaseViewHolder>(R.layout.pk_select_user_item) {

    override fun convert(helper: BaseViewHolder?, item: SimpleUserResult?) {
        helper?.apply {
            getView<RoundImageView>(R.id.avatar)?.apply {
                ImageRequestUtils.requestImage(this, item?.avatar, R.drawable.pk_micseat_empty)
                if(item != null && item.isOnLineMic) {
                    this.borderColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this.context,
                            io.rong.imkit.R.color.color_EC265F
                        )
                    )
                } else {
                    this.borderColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this.context,
                            R.color.translucent
                        )
                    )
                }
            }
        }
        helper?.setText(R.id.nickname, item?.nickname)
        // Taps on itemLayout reach the adapter's item-child click listener.
        helper?.addOnClickListener(R.id.itemLayout)

        LevelTagUtils.setUserLevel(helper?.getView<TextView>(R.id.level), item?.level?.level ?: 0, ScreenUtil.dp2px(12))

        helper?.getView<TextView>(R.id.headRank)?.apply {
            // A missing item or level falls back to 1 here, while the level badge above falls back
            // to 0.
            val level = item?.level?.level ?: 1
            val titles = if (RoomStateHolder.mResult?.getmLevelTitle() != null) {
                RoomStateHolder.mResult!!.getmLevelTitle()
            } else {
                null
            }
            // No title list, or no title for this level: leave the view as it is
            if (titles == null || level >= titles.size) {
                return@apply
            }
            // Titles are indexed directly by level: with 10 titles, levels 1 to 9 get a badge,
            // level 10 returns early, and index 0 is never shown.
            val roomLevel = titles[level]
            //房间等级称号
            if (level >= 1) {
                visibility = View.VISIBLE
                (parent as View).visibility = View.VISIBLE
                LevelTagUtils.setRoomTitleLevelIcon(
                    this,
                    level,
                    roomLevel,
                    9,
                    ScreenUtil.dp2px(12)
                )
            } else {
                // Only this view is hidden here; a parent made visible for an earlier item stays
                // visible.
                text = ""
                visibility = View.GONE
            }

        }

        if(item != null && item.isOnLineMic) {
            helper?.getView<View>(R.id.tvChat)?.visibility = View.VISIBLE
        } else {
            helper?.getView<View>(R.id.tvChat)?.visibility = View.GONE
        }

        // Search results from other rooms show the PK state and either the pretty number or the
        // plain ID, and they hide the on-mic tag.
        if(item?.isPkSearch == true) {
            helper?.getView<View>(R.id.layoutSameRoom)?.visibility = View.GONE
            helper?.getView<View>(R.id.layoutOtherRoom)?.visibility = View.VISIBLE
            helper?.getView<View>(R.id.ivTagOnMic)?.visibility = View.GONE
            if(item.isPk) {
                // PK中
                helper?.getView<View>(R.id.tvPking)?.visibility = View.VISIBLE
            } else {
                // 不是PK
                helper?.getView<View>(R.id.tvPking)?.visibility = View.GONE
            }

            // A cuteId of 0 or less counts as none, so the row shows ID: followed by the user's id
            // instead.
            if(item.cuteId > 0) {
                // 靓号
                helper?.getView<View>(R.id.prettyLayout)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.tvPrettyNum)?.text = "${item.cuteId}"
                helper?.getView<TextView>(R.id.tvId)?.visibility = View.GONE
            } else {
                helper?.getView<View>(R.id.prettyLayout)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.tvId)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.tvId)?.text = "ID:${item.id}"
            }
            // The other-room layout has its own level badge, level1, which is filled with the same
            // level as the level view.
            LevelTagUtils.setUserLevel(helper?.getView<TextView>(R.id.level1), item.level?.level ?: 0, ScreenUtil.dp2px(12))

        } else {
            // Rows from the current room never show the PK state and always show the on-mic tag,
            // and the pretty number appears only as the ivCuteId icon.
            helper?.getView<View>(R.id.layoutSameRoom)?.visibility = View.VISIBLE
            helper?.getView<View>(R.id.layoutOtherRoom)?.visibility = View.GONE
            helper?.getView<View>(R.id.tvPking)?.visibility = View.GONE
            helper?.getView<View>(R.id.ivTagOnMic)?.visibility = View.VISIBLE
            //靓号
            if ((item?.cuteId ?: 0) > 0) {
                helper?.getView<View>(R.id.ivCuteId)?.visibility = View.VISIBLE
            } else {
                helper?.getView<View>(R.id.ivCuteId)?.visibility = View.GONE
            }
        }

        //房主标志
        if (RoomStateHolder.mResult?.owner?.id == item?.id) {
            helper?.getView<View>(R.id.ivTagHomeOwner)?.visibility = View.VISIBLE
        } else {
            helper?.getView<View>(R.id.ivTagHomeOwner)?.visibility = View.GONE
        }
    }
}
