/*
 * Requests detail data for the fragment's mNextRequestPage and pageSize; this listener never
 * changes the page number.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

class NewWalletLoadMoreListener(private val fragment: NewWalletDecibelsDetailedFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.viewModel.getFenbeiDetailData(fragment.mNextRequestPage, fragment.pageSize)
    }
}
