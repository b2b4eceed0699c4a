/*
 * Applies a newly loaded first page of dynamic-feed results to the fragment's adapter: it sets the
 * load-more state, shows the empty view when nothing arrived, replaces the list and reports the
 * first item's id as read through the view model.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.entity.DynamicListResult

internal class DynamicFirstPageObserver(private val fragment: CurrentDynamicFragment) : Observer<DynamicListResult> {

    override fun onChanged(mDynamicListResult: DynamicListResult) {
        try {
            // More pages remain only while page is below totalPage: page 1 of 3 completes, page 3
            // of 3 ends, and totalPage 0 always ends.
            if (mDynamicListResult.page < mDynamicListResult.totalPage && mDynamicListResult.totalPage != 0) {
                fragment.listAdapter?.loadMoreComplete()
            } else {
                fragment.listAdapter?.loadMoreEnd()
            }
            val items = mDynamicListResult.items
            if (items == null || items.isEmpty()) {
                fragment.listAdapter?.setEmptyView(fragment.emptyView)
            }
            fragment.listAdapter?.setNewData(items ?: emptyList<DynamicData>())
            if (items != null && items.size > 0) {
                fragment.viewModel.dynamicInfoReportRead(items[0].id)
            }
        } catch (e: Exception) {
        }

    }
}
