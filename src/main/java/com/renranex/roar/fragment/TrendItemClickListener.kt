/*
 * Opens the trend detail screen for a tapped trend item; items of any other type are ignored.
 */
package com.renranex.roar.fragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.TrendData
import com.renranex.roar.ui.activity.TrendDetailActivity

/**
 * HomepageTrendsFragment 的 OnItemClickListener
 */
class TrendItemClickListener(private val fragment: HomepageTrendsFragment) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        val it = adapter.getItem(position)
        if (it is TrendData) {
            // context is null once the fragment is detached, and then nothing opens; otherwise a
            // fixed source label and the trend's id are passed.
            fragment.context?.let { c ->
                TrendDetailActivity.enterDynamicDetail(c, "个人主页", it.id)
            }
        }
    }
}
