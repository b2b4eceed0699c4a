/*
 * Runnable that calls onRefresh on the fragment, so a refresh can be posted.
 */
package com.renranex.roar.fragment

class CurrentDynamicRefreshTask(var fragment: CurrentDynamicFragment) : Runnable {

    override fun run() {
        fragment.onRefresh()
    }
}
