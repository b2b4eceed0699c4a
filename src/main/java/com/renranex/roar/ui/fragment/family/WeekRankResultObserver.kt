/*
 * Renders a fresh load of the weekly family ranking. It stops the refresh spinner, replaces the
 * rank adapter's rows, and chooses the load-more state from the result's page, totalPage and item
 * count.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyRankBean

internal class WeekRankResultObserver(private val fragment: FamilyWeekRankFragment) : Observer<BaseListResult<FamilyRankBean>> {

    override fun onChanged(result: BaseListResult<FamilyRankBean>?) {
        // The spinner is stopped before the null check, so it also stops for a null result.
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = false

        if (result != null) {
            if (result.items == null || result.items!!.isEmpty()) {
                // The empty view is attached only when the list is missing or empty, and the
                // setNewData call that follows then clears the rows.
                fragment.rankAdapter?.setEmptyView(fragment.emptyView)
            }
            fragment.rankAdapter?.setNewData(result.items ?: listOf())

            // Example: page 1 of 2 completes and keeps loading open. Page 1 of 1 with 7 items ends
            // loading and hides the footer. Page 1 of 1 with 10 items ends loading with the footer
            // shown.
            if (result.page < result.totalPage && result.totalPage != 0) {
                fragment.rankAdapter?.loadMoreComplete()
            } else if (result.page == 1 && (result.items?.size ?: 0) < 10) {
                // a short first page ends loading with the load-more footer hidden
                fragment.rankAdapter?.loadMoreEnd(true)
            } else {
                fragment.rankAdapter?.loadMoreEnd()
            }
        } else {
            // With a null result, the existing rows stay in the adapter and only the empty view is
            // attached.
            fragment.rankAdapter?.setEmptyView(fragment.emptyView)
        }
    }
}
