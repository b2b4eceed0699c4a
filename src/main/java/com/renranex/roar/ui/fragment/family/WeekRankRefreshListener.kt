/*
 * Reloads the weekly ranking through the view model's loadData call when the list is pulled to
 * refresh.
 */
package com.renranex.roar.ui.fragment.family

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class WeekRankRefreshListener(private val fragment: FamilyWeekRankFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.loadData()
    }
}
