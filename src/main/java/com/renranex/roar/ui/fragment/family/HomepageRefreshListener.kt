/*
 * Reloads the family info through the view model's getFamilyInfo call when the homepage is pulled
 * to refresh.
 */
package com.renranex.roar.ui.fragment.family

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class HomepageRefreshListener(private val homepage: FamilyHomepage) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        homepage.viewModel.getFamilyInfo()
    }
}
