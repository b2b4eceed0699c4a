/*
 * Shows the pull-to-refresh spinner on the fragment's srfRefresh layout. requireView() throws if
 * the fragment has no view when this runs.
 */
package com.renranex.roar.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R

internal class HotDynamicLoadingRunnable(private val fragment: HotDynamicFragment) : Runnable {

    override fun run() {
        val refreshLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srfRefresh)
        refreshLayout.isRefreshing = true
    }
}
