/*
 * Handles a refreshed first load of family records: stops the refresh spinner, replaces the
 * adapter data and sets the empty view or load-more state.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyRecordBean

class FamilyRecordRefreshObserver(private val fragment: FamilyRecordFragment) : Observer<BaseListResult<FamilyRecordBean>> {

    override fun onChanged(data: BaseListResult<FamilyRecordBean>?) {
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = false
        // A null result leaves the old data and only shows the empty view.
        if (data != null) {
            // The empty view is set before the empty list, so it shows when there are no items.
            if (data.items.isNullOrEmpty())
                fragment.adapter?.setEmptyView(fragment.emptyView)
            fragment.adapter?.setNewData(data.items ?: listOf())
            // Page 1 of 1 with 7 items passes true to loadMoreEnd and returns; with 12 items, or
            // any later last page, plain loadMoreEnd is called.
            if (data.page < data.totalPage && data.totalPage != 0) {
                fragment.adapter?.loadMoreComplete()
            } else {
                if (data.page == 1) {
                    if ((data.items?.size ?: 0) < 10) {
                        fragment.adapter?.loadMoreEnd(true)
                        return
                    }
                }
                fragment.adapter?.loadMoreEnd()
            }
        } else {
            fragment.adapter?.setEmptyView(fragment.emptyView)
        }
    }

}
