/*
 * On any emitted value, even false or null, shows the pull-to-refresh spinner and asks the view
 * model to reload the list.
 */
package com.renranex.roar.ui.activity.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R

class FamilyInviteFriendRefreshObserver(val activity: FamilyInviteFriendListActivity) : Observer<Boolean> {
    override fun onChanged(result: Boolean?) {
        activity.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = true
        activity.viewModel.loadData()
    }
}
