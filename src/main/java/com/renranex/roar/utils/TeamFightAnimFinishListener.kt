/*
 * When the animation finishes, removes the holder's task from the queue stored in the view's tag;
 * pause, repeat and step are ignored.
 */
package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback

class TeamFightAnimFinishListener(private val taskHolder: TeamFightAnimTaskCallback) : SVGACallback {
    override fun onPause() {
        // Ignore
    }

    override fun onFinished() {
        val queue = taskHolder.view?.tag as? MutableList<Any>
        queue?.remove(taskHolder.task)
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }


}
