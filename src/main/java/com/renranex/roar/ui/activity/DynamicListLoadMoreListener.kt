/*
 * Relays each load-more request from the quick adapter to the activity view model's loadMoreDatas.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

internal class DynamicListLoadMoreListener(private val activity: MyDynamicListActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMoreDatas()
    }
}
