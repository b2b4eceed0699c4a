/*
 * Opens the detail screen for a tapped list entry, passing a fixed source label and the entry's
 * id.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.TrendData

/**
 * 动态项点击回调
 */
class MyDynamicItemClickListener(private val activity: MyDynamicListActivity) : BaseQuickAdapter.OnItemClickListener {
    /**
     * item项点击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        val item = adapter.getItem(position)
        // A null item or an item of any other type fails this check, so the tap does nothing.
        if (item is TrendData) {
            // 进入动态详情
            TrendDetailActivity.enterDynamicDetail(activity, "个人中心", item.id)
        }
    }
}
