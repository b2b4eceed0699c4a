/*
 * Shows ranked entries as list rows, each numbered from its adapter position, with a 32dp cover
 * image, a title and a score. convert binds one row per item, and setAllData replaces the contents
 * of the private rankList.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RankData
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class RealTimeRankAdapter :
    BaseQuickAdapter<RankData, BaseViewHolder>(R.layout.real_time_rank_item_layout) {

    /**
     * Filled only by setAllData; convert takes its items from BaseQuickAdapter.
     */
    private var rankList: MutableList<RankData> = mutableListOf()


    override fun convert(helper: BaseViewHolder?, item: RankData?) {
        // The first three entries are shown elsewhere, so numbering starts at 4
        helper?.setText(R.id.number, (helper.adapterPosition + 4).toString())
        // Loads the item's cover into a 32dp by 32dp avatar view, passing default_user_bg as the
        // fallback drawable.
        ImageLoadHelper.imageUrlImageView(
            item?.cover,
            helper?.getView<ImageView>(R.id.avatarIv),
            R.drawable.default_user_bg,
            ScreenUtil.dp2px(32),
            ScreenUtil.dp2px(32)
        )
        // Set on every bind, because recycled rows may carry an earlier visibility.
        helper?.getView<TextView>(R.id.count)?.visibility = View.VISIBLE
        helper?.setText(R.id.nameTv, item?.title)
        // The score is written only when both item and holder are non-null.
        if (item != null && helper != null)
            helper.setText(R.id.count, item.score.toString())
    }

    fun setAllData(realTimeRankData: MutableList<RankData>) {
        // Clearing first means the list holds only the new entries afterwards, never old ones
        // mixed in.
        rankList.clear()
        rankList.addAll(realTimeRankData)
    }
}
