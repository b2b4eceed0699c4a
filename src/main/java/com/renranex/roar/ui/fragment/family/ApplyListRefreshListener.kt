/*
 * Restarts the application list through the view model's loadData call whenever the user pulls to
 * refresh.
 */
package com.renranex.roar.ui.fragment.family

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class ApplyListRefreshListener(private val fragment: FamilyApplyListFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.loadData()
    }
}
