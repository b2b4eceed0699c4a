/*
 * Connects the swipe-to-refresh gesture to the host dialog, so each pull calls loadMoreDatas.
 */
package com.renranex.roar.ui.dialog

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class LoadMoreRefreshListener(val host: PkBestContributionDialog): SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        host.loadMoreDatas()
    }
}
