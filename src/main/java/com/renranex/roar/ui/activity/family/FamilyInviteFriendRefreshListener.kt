/*
 * Reloads the invite list through the view model when the user pulls to refresh.
 */
package com.renranex.roar.ui.activity.family

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FamilyInviteFriendRefreshListener(val activity: FamilyInviteFriendListActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.loadData()
    }
}
