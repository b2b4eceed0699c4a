/*
 * Runnable that runs the escort fragment's refresh when it is posted or run.
 */
package com.renranex.roar.fragment

class EscortRefreshRunnable(val fragment:MakeFriendEscortFragment):Runnable {
    override fun run() {
        fragment.onRefresh()
    }
}
