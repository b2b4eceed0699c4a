/*
 * Passes each load-more request from the list adapter to the activity's view model, which loads
 * more followed data.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

class AttentionLoadMoreListener(private val activity : MyAttentionDetailsActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.loadFollowedDatas()
    }

}
