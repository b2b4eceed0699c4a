/*
 * Passes the adapter's load-more request straight to the week rank view model's loadMore call.
 */
package com.renranex.roar.ui.fragment.family

import com.chad.library.adapter.base.BaseQuickAdapter

internal class WeekRankLoadMoreListener(private val fragment: FamilyWeekRankFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.viewModel.loadMore()
    }
}
