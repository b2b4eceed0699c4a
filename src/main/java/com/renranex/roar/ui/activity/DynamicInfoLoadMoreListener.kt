/*
 * Forwards the adapter's load-more request to DynamicInfoListActivity by calling loadMoreDatas on
 * its view model.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

internal class DynamicInfoLoadMoreListener( private val activity: DynamicInfoListActivity) :
    BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMoreDatas()
    }

}
