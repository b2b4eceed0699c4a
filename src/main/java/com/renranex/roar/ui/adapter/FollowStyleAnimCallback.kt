/*
 * Runs when a one-shot SVGA animation started by SvgaPlayListener ends, then has the owning
 * SpotAdapter apply the follow view style.
 */
package com.renranex.roar.ui.adapter

class FollowStyleAnimCallback(
    private val animHolder: SvgaPlayListener
) : com.opensource.svgaplayer.SVGACallback {

    override fun onStep(frame: Int, percentage: Double) {

    }

    override fun onRepeat() {

    }

    override fun onPause() {

    }

    override fun onFinished() {
        animHolder.owner.setFollowViewStyle(animHolder.flag, animHolder.view, animHolder.position)
    }

}
