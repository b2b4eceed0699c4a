/*
 * Passes the gift list's load-more request to the fragment's view model to fetch more data.
 */
package com.renranex.roar.ui.fragment.qzone

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 礼物分页加载监听
 */
internal class LoadMoreListener(private val fragment: MyQZoneAboutFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.viewModel.loadMoreDatas()
    }
}
