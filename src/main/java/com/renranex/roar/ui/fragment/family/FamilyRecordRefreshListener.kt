/*
 * Pull-to-refresh hook that reloads the family record data through the fragment's view model.
 */
package com.renranex.roar.ui.fragment.family

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class FamilyRecordRefreshListener(private val fragment: FamilyRecordFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.loadData()
    }
}
