/*
 * Forwards the adapter's request for more rows at the end of the list to the view model's loadMore
 * call; it does no paging itself.
 */
package com.renranex.roar.ui.fragment.family

import com.chad.library.adapter.base.BaseQuickAdapter

internal class ApplyListLoadMoreListener(private val fragment: FamilyApplyListFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.viewModel.loadMore()
    }
}
