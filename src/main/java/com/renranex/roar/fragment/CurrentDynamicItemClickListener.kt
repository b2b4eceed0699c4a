/*
 * Opens the detail screen for a tapped list item, passing a fixed source label and the item's id.
 */
package com.renranex.roar.fragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.ui.activity.TrendDetailActivity

class CurrentDynamicItemClickListener(private val fragment: CurrentDynamicFragment) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The safe cast gives null for a null item or one of another type, so such taps do
        // nothing.
        val bean = adapter.getItem(position) as? DynamicData
        if (bean != null) {
            // A detached fragment has no context, so the tap is dropped.
            fragment.context?.let {
                TrendDetailActivity.enterDynamicDetail(it, "推荐动态列表", bean.id)
            }
        }
    }
}
