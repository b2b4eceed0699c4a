/*
 * Turns on the escort fragment's swipe-refresh spinner, and does nothing if the fragment has no
 * view yet.
 */
package com.renranex.roar.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R

class EscortRefreshingRunnable(val fragment: MakeFriendEscortFragment):Runnable {
    override fun run() {
        ( fragment.view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh))?.isRefreshing = true
    }
}
