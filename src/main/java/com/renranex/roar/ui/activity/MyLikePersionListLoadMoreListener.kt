/*
 * Forwards the list adapter's load-more request to the activity's view model by calling
 * getDatas(false).
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

internal class MyLikePersionListLoadMoreListener(private val activity: MyLikePersionListActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.getDatas(false)
    }
}
