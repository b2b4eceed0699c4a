/*
 * Renders a fresh load of join applications. It stops the pull-to-refresh spinner, replaces the
 * adapter's rows, and sets the load-more state from the result's page and totalPage fields.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyApplyItemBean

internal class ApplyListResultObserver(private val fragment: FamilyApplyListFragment) : Observer<BaseListResult<FamilyApplyItemBean>> {

    override fun onChanged(result: BaseListResult<FamilyApplyItemBean>?) {
        // The spinner is stopped before the null check, so it also stops when the result is null.
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = false

        if (result != null) {
            if (result.items == null || result.items!!.isEmpty()) {
                // The empty view is attached only for a missing or empty list, and the setNewData
                // call that follows then leaves the adapter with no rows.
                fragment.adapter?.setEmptyView(fragment.emptyView)
            }
            fragment.adapter?.setNewData(result.items ?: listOf())

            // Example: page 1 of 3 keeps loading open. Page 1 of 1 with 4 items ends loading with
            // the footer hidden. Page 1 of 1 with 12 items, or page 2 of 2, ends loading with the
            // footer shown.
            if (result.page < result.totalPage && result.totalPage != 0) {
                fragment.adapter?.loadMoreComplete()
            } else if (result.page == 1 && (result.items?.size ?: 0) < 10) {
                // a short first page ends loading with the load-more footer hidden
                fragment.adapter?.loadMoreEnd(true)
            } else {
                fragment.adapter?.loadMoreEnd()
            }
        } else {
            // A null result keeps whatever rows are already in the adapter and only attaches the
            // empty view.
            fragment.adapter?.setEmptyView(fragment.emptyView)
        }
    }
}
