package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGACallback

/**
 * Hides the view once its single play is over.
 */
class TeamFightArmLevelUpFinishListener(private val owner: TeamFightArmLevelUpSvgaLoadCallback) : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
        owner.svgaView?.visibility = View.GONE
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
