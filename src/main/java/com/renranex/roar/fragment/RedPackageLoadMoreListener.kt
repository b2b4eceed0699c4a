/*
 * Asks the view model for released red packets at the fragment's mNextRequestPage and pageSize
 * whenever the adapter needs more items.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

class RedPackageLoadMoreListener(private val fragment: RedPackageSndLogsragment) :
    BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        // 加载更多
        fragment.viewModel.getReleaseRedPacketList(
            fragment.mNextRequestPage,
            fragment.pageSize
        )
    }
}
