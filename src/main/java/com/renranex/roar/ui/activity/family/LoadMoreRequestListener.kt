/*
 * Forwards the adapter's load-more request straight to the screen's view model loadMore call.
 */
package com.renranex.roar.ui.activity.family

import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreRequestListener(private val activity: FamilyMemberListActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore()
    }
}
