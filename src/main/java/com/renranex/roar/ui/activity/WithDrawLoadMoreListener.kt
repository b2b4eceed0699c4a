/*
 * When the adapter asks for more rows, this requests the activity's mNextRequestPage with its
 * pageSize through the view model's getDetailData.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

internal class WithDrawLoadMoreListener(private val activity: WithDrawListActivity) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.viewModel.getDetailData(activity.mNextRequestPage, activity.pageSize)

    }


}
