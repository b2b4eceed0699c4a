/*
 * Adapter load-more listener that passes each load-more request straight to the activity view
 * model's loadMoreDatas.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

internal class GiftWallLoadMoreListener(private val activity: GiftWallActivity) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {

        activity.viewModel.loadMoreDatas()
    }
}
