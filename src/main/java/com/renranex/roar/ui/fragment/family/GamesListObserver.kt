/*
 * Shows the family game list. It stops the refresh spinner, attaches the empty view, and then
 * replaces the rows with the given list, or with an empty list when the given list is null or
 * empty.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.entity.FamilyPlayItem

internal class GamesListObserver(private val fragment: FamilyGamesFragment) : Observer<List<FamilyPlayItem>> {

    override fun onChanged(list: List<FamilyPlayItem>?) {
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = false
        // The empty view is attached before every update, so an empty or null list shows it at
        // once.
        fragment.adapter?.setEmptyView(fragment.emptyView)
        if (list != null && !list.isEmpty()) {
            fragment.adapter?.setNewData(list)
        } else {
            fragment.adapter?.setNewData(listOf())
        }
    }
}
