/*
 * Passes the adapter's load-more request to TrendDetailActivity's view model, which loads more
 * comments.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

class TrendDetailLoadMoreListener(private val activity: TrendDetailActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMoreComments()
    }

}
