/*
 * Requests the gem detail page numbered mNextRequestPage with the fragment's pageSize. The
 * fragment holds all paging state, not this listener.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

internal class GemLoadMoreListener(val fragment: NewWalletDimensionalGemDetailedFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        this.fragment.viewModel.getDimensionalGemDetail(this.fragment.mNextRequestPage,
                this.fragment.pageSize)
    }
}
