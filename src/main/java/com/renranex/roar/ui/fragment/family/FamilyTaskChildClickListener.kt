/*
 * Handles taps on a task row's btnDraw button by asking the view model to claim that DailyTask's
 * award by its id.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.DailyTask
import com.draridex.hwpeiyuyin.R

internal class FamilyTaskChildClickListener(private val fragment: FamilyTasksFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
        try {
            when (view.id) {
                R.id.btnDraw -> {
                    // Valid positions run from 0 to itemCount minus 1; with 4 items, position 4
                    // returns.
                    if (adapter.itemCount <= position || position < 0) {
                        return
                    }

                    val item = adapter.getItem(position)

                    // Rows that are missing or are not DailyTask are ignored. Exceptions are
                    // swallowed below.
                    if (item == null || item !is DailyTask) {
                        return
                    }

                    fragment.viewModel.drawDailyTaskAward(item.id)
                }
            }
        } catch (e: Exception) {

        }
    }
}
