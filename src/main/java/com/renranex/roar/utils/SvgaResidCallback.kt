/*
 * When its owner's animation finishes, sets the owner's view to the drawable at owner.resIndex in
 * TeamFightHelper.resids.
 */
package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback

class SvgaResidCallback(private val owner: SvgaOncePlayCallback) : SVGACallback {
    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onPause() {

    }

    override fun onFinished() {
        // Any index outside the list, including a negative one, leaves the view unchanged.
        if (TeamFightHelper.resids.size > owner.resIndex && owner.resIndex >= 0) {
            owner.view?.setImageResource(TeamFightHelper.resids[owner.resIndex])
        }
    }

    override fun onRepeat() {

    }
}
