/*
 * When the adapter asks for more rows, it requests the activity's next page with its page size.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

class FenbeiDetailLoadMoreListener(private val activity: FenbeiDeatilActivity): BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.getFenbeiDetailData(activity.mNextRequestPage,activity.pageSize)
    }
}
