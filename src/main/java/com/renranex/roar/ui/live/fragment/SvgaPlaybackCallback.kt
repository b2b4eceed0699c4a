package com.renranex.roar.ui.live.fragment

import com.opensource.svgaplayer.SVGACallback

/**
 * 回调
 */
class SvgaPlaybackCallback internal constructor(val owner: CpInviteAnimationRunnable) : SVGACallback {

    override fun onPause() {
    }

    override fun onFinished() {
        // On finish, the main view is toggled after autoFinishTime through the fragment's handler;
        // the other callbacks do nothing.
        owner.dialog.handler.postDelayed(ToggleMainViewRunnable(this), owner.dialog.autoFinishTime)
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

}
