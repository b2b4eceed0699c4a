/*
 * Reacts to a Boolean LiveData change by showing the refresh spinner and reloading the member
 * list, whatever value was emitted.
 */
package com.renranex.roar.ui.activity.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R

internal class RefreshObserver(private val activity: FamilyMemberListActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        // 当前显示列表需要刷新
        activity.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.let { srf ->
            srf.isRefreshing = true
        }
        activity.viewModel.loadData()
    }
}
