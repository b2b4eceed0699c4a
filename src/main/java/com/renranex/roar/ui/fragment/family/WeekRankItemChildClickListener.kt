/*
 * Opens a ranking member's user page when the cover view of a row is tapped; taps on other child
 * views do nothing.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyRankBean
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

internal class WeekRankItemChildClickListener(private val fragment: FamilyWeekRankFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View, position: Int) {
        // The item is looked up only for the cover view. Any exception from a null adapter or a
        // bad position is caught and dropped.
        try {
            if (view.id == R.id.ivCover) {
                val item = adapter!!.getItem(position)
                if (item is FamilyRankBean) {
                    UserHelper.enterUserPage(fragment.context, item.user_id, "家族排行榜", false)
                }
            }
        } catch (ignore: Exception) {}
    }
}
