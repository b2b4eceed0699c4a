/*
 * Handles the first page of the hot feed. It broadcasts the total count, replaces the adapter's
 * data, reports the first item as read and sets the load-more state. Any exception in these steps
 * is caught and dropped, so a failure leaves the screen however far these steps had got.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.DynamicListResult

internal class HotDynamicResultObserver(private val fragment: HotDynamicFragment) : Observer<DynamicListResult> {
    override fun onChanged(dynamicListResult: DynamicListResult) {
        try {
            // Every listener registered for ISSUE_KEY_REFRESH_TRENDS_COUNT receives this result's
            // total, even when the page holds no items.
            ObserverCenter.getInstance().notifyDataChanged(
                IssueKey.ISSUE_KEY_REFRESH_TRENDS_COUNT,
                dynamicListResult.total
            )

            // The empty view is attached before setNewData, so a null or empty list displays it.
            if (dynamicListResult.items.isNullOrEmpty())
                fragment.dynamicListAdapter?.setEmptyView(fragment.emptyView)
            fragment.dynamicListAdapter?.setNewData(dynamicListResult.items ?: listOf())

            dynamicListResult.items?.let {
                if (it.isNotEmpty()) {
                    fragment.viewModel.dynamicInfoReportRead(it[0].id)
                }
            }
            if (dynamicListResult.page < dynamicListResult.totalPage && dynamicListResult.totalPage != 0) {
                fragment.dynamicListAdapter?.loadMoreComplete()
            } else {
                fragment.dynamicListAdapter?.loadMoreEnd()
            }
        } catch (e: Exception) {
        }
    }
}
