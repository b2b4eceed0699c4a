/*
 * Handles child clicks in the weekly task list: a click on btnDraw claims that task's weekly
 * reward through the fragment's view model. Clicks on any other child view do nothing.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.DailyTask
import com.draridex.hwpeiyuyin.R

internal class TaskChildClickListener(private val fragment: FamilyTasksFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View?,
        position:  Int
    ) {
        //领取奖励
        view?.let {
            try {
                when (view.id) {
                    R.id.btnDraw -> {
                        val adapter_count = adapter.itemCount
                        // Out-of-range positions and items that are not DailyTask are ignored, and
                        // any exception on this path is swallowed.
                        if (position >= 0 && adapter_count > position) {
                            adapter.getItem(position)?.let {
                                if (it is DailyTask) {
                                    fragment.viewModel.drawWeekTaskAward(it.id)

                                }
                            }

                        }
                    }
                }
            } catch (e: Exception) {
                // ignored
            }

        }
    }
}
