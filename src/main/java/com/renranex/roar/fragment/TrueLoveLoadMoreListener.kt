/*
 * When the list scrolls to its end, asks the view model for the page in mNextRequestPage, sized by
 * pageSize.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 加载更多监听
 */
internal class TrueLoveLoadMoreListener(private val fragment: NewWalletTrueLoveDetailedFragment)
    : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.viewModel.getProfitDetailData(fragment.mNextRequestPage, fragment.pageSize)
    }
}
