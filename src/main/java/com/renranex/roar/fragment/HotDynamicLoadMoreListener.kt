/*
 * When the adapter asks for more items, forwards the request to the fragment's view model.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

internal class HotDynamicLoadMoreListener(private val fragment: HotDynamicFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.viewModel.loadMoreDatas()
    }
}
