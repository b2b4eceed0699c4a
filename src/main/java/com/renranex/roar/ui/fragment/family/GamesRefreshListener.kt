/*
 * Reloads the game list through the view model's loadList call whenever the user pulls to refresh.
 */
package com.renranex.roar.ui.fragment.family

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class GamesRefreshListener(private val fragment: FamilyGamesFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.loadList()
    }
}
