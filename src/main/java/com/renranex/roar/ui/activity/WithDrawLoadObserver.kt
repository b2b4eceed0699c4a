/*
 * Handles each withdrawal-list load result. Load-more is re-enabled either way. On success the
 * data is passed on, flagged as a first page when mNextRequestPage is 1. On failure load-more is
 * marked failed.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

internal class WithDrawLoadObserver(private val activity: WithDrawListActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            activity.mAdater.setEnableLoadMore(true)
            activity.setData(activity.mNextRequestPage == 1, activity.viewModel.datas)
        } else {
            activity.mAdater.setEnableLoadMore(true)
            activity.mAdater.loadMoreFail()
        }
    }
}
