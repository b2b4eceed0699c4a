/*
 * On a pull-to-refresh gesture, asks the screen's view model to load the member data again.
 */
package com.renranex.roar.ui.activity.family

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class PullRefreshListener(private val activity: FamilyMemberListActivity) : SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        activity.viewModel.loadData()
    }
}
