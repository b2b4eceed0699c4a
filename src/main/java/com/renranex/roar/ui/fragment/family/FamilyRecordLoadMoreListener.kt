/*
 * Load-more hook for the family record list; it asks the fragment's view model to load more.
 */
package com.renranex.roar.ui.fragment.family

import com.chad.library.adapter.base.BaseQuickAdapter

internal class FamilyRecordLoadMoreListener(private val fragment: FamilyRecordFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.viewModel.loadMore()
    }
}
