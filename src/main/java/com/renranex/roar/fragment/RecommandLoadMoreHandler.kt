/*
 * Answers the list's load-more requests: outside young mode it asks the fragment's view model for
 * more data, and in young mode it ends loading with loadMoreEnd(false).
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.utils.YoungModeManager

class RecommandLoadMoreHandler(private val fragment: RecommandFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        if (!YoungModeManager.isCurYoungMode()) {
            fragment.viewModel.getMoreDataForYouRoomLis()
        } else {
            fragment.mRecommAdapter?.loadMoreEnd(false)
        }
    }
}
