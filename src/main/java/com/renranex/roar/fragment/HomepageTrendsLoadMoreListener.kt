/*
 * Load-more callback for the trends list; each adapter request triggers the view model's
 * loadMoreDatas.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * HomepageTrendsFragment 的 RequestLoadMoreListener
 */
class HomepageTrendsLoadMoreListener(private val fragment: HomepageTrendsFragment) :
    BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.viewModel.loadMoreDatas()
    }

}
