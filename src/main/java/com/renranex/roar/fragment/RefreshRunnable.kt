/*
 * Turns on the refresh spinner of the given CurrentDynamicFragment when run.
 */
package com.renranex.roar.fragment

import kotlinx.android.synthetic.main.fragment_dynamic.*

internal class RefreshRunnable(private val fragment: CurrentDynamicFragment) : Runnable {
    override fun run() {
        fragment.srfRefresh.isRefreshing = true
    }
}
