/*
 * Forwards each load-more request from the list adapter to the activity's view model through
 * loadNextPage.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 加载更多
 */
class MoreRoomLoadMoreListener(private val activity: MoreRoomListActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 接受分页加载更多事件
     */
    override fun onLoadMoreRequested() {
        activity.viewModel.loadNextPage()
    }
}
