/*
 * Runnable that, when run, calls toogleMainView(true) on the LiveHandSucFragment it was built
 * with.
 */
package com.renranex.roar.ui.live.fragment

class LiveHandSucRunnable(
    private val liveFragment: LiveHandSucFragment,
    private val svgaDrawable: com.opensource.svgaplayer.SVGAVideoEntity?
) : Runnable {

    override fun run() {
        liveFragment.toogleMainView(true)
    }
}
