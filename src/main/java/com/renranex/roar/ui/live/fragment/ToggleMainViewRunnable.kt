/*
 * Calls toogleMainView(false) on the dialog reached through the callback's owner.
 */
package com.renranex.roar.ui.live.fragment

internal class ToggleMainViewRunnable(val parent: SvgaPlaybackCallback) : Runnable {
    override fun run() {
        parent.owner.dialog.toogleMainView(false)
    }
}
