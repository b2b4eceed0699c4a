/*
 * When SVGA playback ends, marks mHolder's task as not playing and removes it from the task list
 * stored in the view's tag; other callbacks do nothing.
 */
package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback
import com.renranex.roar.entity.TeamFightAttackAnimTask

class SvgaPlayFinishListener(private val mHolder: TeamFightAnimCallback) : SVGACallback {
    override fun onPause() {
    }
    
    override fun onRepeat() {
    }
    
    override fun onFinished() {
        val list = mHolder.view?.tag as? MutableList<TeamFightAttackAnimTask>
        mHolder.task.isPlaying = false
        list?.remove(mHolder.task)
    }
    
    override fun onStep(frame: Int, percentage: Double) {
    }
}
