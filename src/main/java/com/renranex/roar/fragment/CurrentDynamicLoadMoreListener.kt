/*
 * Forwards the adapter's load-more request to loadMoreDatas on the fragment's view model.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

class CurrentDynamicLoadMoreListener(private val fragment: CurrentDynamicFragment) :
    BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.viewModel.loadMoreDatas()
    }
}
