/*
 * Load-more callback that requests the red packet list page at mNextRequestPage, sized by
 * pageSize, from the fragment's view model.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreListener(private val fragment: RedPackageSndLogsragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.viewModel.getRedPacketList(fragment.mNextRequestPage, fragment.pageSize)
    }
}
