/*
 * Loads the next page of the category's rooms when the adapter asks for more, recording the time
 * as lastRefreshTime.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

internal class CategoryRoomLoadMoreListener(private val fragment: CategoryRoomListFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.viewModel.loadMoreDatas(fragment.categoryType)
        fragment.viewModel.lastRefreshTime = System.currentTimeMillis()
    }

}
