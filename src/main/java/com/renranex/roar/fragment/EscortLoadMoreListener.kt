/*
 * Forwards the list adapter's load-more request to the escort fragment's view model by calling
 * getMoreLis.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 护送上拉监听
 */
internal class EscortLoadMoreListener(private val fragment: MakeFriendEscortFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.viewModel.getMoreLis()
    }
}
