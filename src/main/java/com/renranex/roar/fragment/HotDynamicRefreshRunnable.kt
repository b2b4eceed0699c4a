/*
 * Wraps the fragment's onRefresh as a Runnable so it can be posted or scheduled.
 */
package com.renranex.roar.fragment

internal class HotDynamicRefreshRunnable(private val fragment: HotDynamicFragment) : Runnable {

    override fun run() {
        fragment.onRefresh()
    }
}
