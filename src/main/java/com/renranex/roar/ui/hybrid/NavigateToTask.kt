/*
 * Defers a navigation request to the bridge's handleNavigateTo, passing the bridge's own mContext
 * and the stored argument unchanged.
 */
package com.renranex.roar.ui.hybrid

internal class NavigateToTask(
    private val host: JsBridge,
    private val argument: Any
) : Runnable {
    override fun run() {
        host.handleNavigateTo(host.mContext, argument)
    }
}
