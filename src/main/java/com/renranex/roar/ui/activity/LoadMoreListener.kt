/*
 * Forwards the adapter's load-more request to the view model with the activity's next page number
 * and page size.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreListener(private val activity: LoveDeatilActivity) : BaseQuickAdapter.RequestLoadMoreListener{
    override fun onLoadMoreRequested() {
        activity.viewModel.getProfitDetailData(activity.mNextRequestPage, activity.pageSize)
    }
}
