/*
 * Opens the detail page for a tapped DynamicData row in the hot dynamic feed, without the
 * showKeyboard extra that the comment tap sets.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.ui.activity.TrendDetailActivity
import android.view.View

class HotDynamicItemClickListener(private val hotDynamicFragment: HotDynamicFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is DynamicData) {
            // Returns early while detached; the second getContext() call below relies on this
            // check for its !!.
            if (hotDynamicFragment.getContext() == null) return
            TrendDetailActivity.enterDynamicDetail(hotDynamicFragment.getContext()!!, "推荐动态列表", item.id)
        }
    }
}
