/*
 * Binds each RankData entry to a rank_item_layout row: rank number, avatar, head frame, room tag,
 * nickname, level badge and the gap to the entry above. BaseQuickAdapter calls convert once per
 * visible row. Each branch sets visibility explicitly, so a recycled row never keeps the previous
 * entry's state.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.entity.RankData
import com.renranex.roar.utils.HeadFrameUpdater
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R
import java.text.DecimalFormat

class RankAdapter : BaseQuickAdapter<RankData, BaseViewHolder>(R.layout.rank_item_layout) {

    override fun convert(holder: BaseViewHolder?, item: RankData?) {
        // The shown rank is the adapter position plus four, so the row at position 0 reads 4 and
        // the row at position 6 reads 10.
        holder?.setText(R.id.number, (holder.adapterPosition + 4).toString())
        ImageLoadHelper.imageUrlImageView(item?.avatar, holder?.getView(R.id.avatarIv),
            R.drawable.default_user_bg, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40))
        // A missing frame_id, or a null item, falls back to frame 0.
        HeadFrameUpdater.updateHeadFrameImageView(holder?.getView(R.id.frameUrlIv), item?.frame_id
            ?: 0, ScreenUtil.dp2px(54), ScreenUtil.dp2px(54))
        // The tag is hidden only when curr_room_id is 0. A null item compares as null rather than
        // 0, so it takes the else branch and makes the tag visible.
        if (item?.curr_room_id == 0) {
            holder?.getView<TextView>(R.id.tag)?.run {
                visibility = View.GONE
                VdsAgent.onSetViewVisibility(this, View.GONE)
            }
        } else {
            holder?.getView<TextView>(R.id.tag)?.run {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
            }
        }
        holder?.setText(R.id.nameTv, item?.nickname)
        if (item != null) {
            // Only levels above zero show the badge container and set the level text. Zero or
            // negative levels hide the whole container.
            if (Integer.valueOf(item.level) > 0) {
                holder?.getView<RelativeLayout>(R.id.levelV)?.run {
                    visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                }
                LevelTagUtils.setUserLevel(holder?.getView<TextView>(R.id.levelIv)!!, item.level, ScreenUtil.dp2px(14))
            } else {
                holder?.getView<RelativeLayout>(R.id.levelV)?.run {
                    visibility = View.GONE
                    VdsAgent.onSetViewVisibility(this, View.GONE)
                }
            }
        }
        if (item != null) {
            // Gaps above ten million are shown in units of ten thousand with one decimal. For
            // example, 12345678 becomes 1234.5678 and formats as 1234.6. Smaller gaps print as the
            // raw count.
            if (item.gap_count > 10000000) {
                val df = DecimalFormat("0.0")
                val wan: String = df.format(item.gap_count.toFloat() / 10000)
                holder?.setText(R.id.gap, "距上名 " + wan + "万")
            } else {
                holder?.setText(R.id.gap, "距上名 " + item.gap_count)
            }
        }
    }
}
