/*
 * Runs after every screenshot attempt: it clears shareInProgress and calls toogleMainView(false)
 * on the fragment.
 */
package com.renranex.roar.ui.live.fragment

class ResetMainViewRunnable(private val outter: SaveScreenshotRunnable) : Runnable{

    override fun run() {
        outter.fragment.shareInProgress =false
        outter.fragment. toogleMainView(false)
    }
}
