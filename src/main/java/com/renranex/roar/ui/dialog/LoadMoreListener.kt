/*
 * Passes each load-more request from the list adapter on to the best-contribution dialog.
 */
package com.renranex.roar.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreListener(private val presenter: PkBestContributionDialog) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        presenter.loadMoreDatas()
    }
}
