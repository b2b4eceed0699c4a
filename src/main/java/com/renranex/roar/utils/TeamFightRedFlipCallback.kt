/*
 * When a flip animation finishes, resets the shared view's horizontal scale to 1 for the RED team,
 * then clears SvgaQueueManager.stating, removes the owner's task from the list and sends message
 * 257 to the queue handler.
 */
package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import kotlin.jvm.internal.Ref

internal class TeamFightRedFlipCallback(
        private val owner: TeamFightRedFlipAttackAnimCallback,
        private val viewRef: Ref.ObjectRef<SVGADrawable?>) : SVGACallback {
    override fun onFinished() {
        if (owner.task.team == "RED") {
            SvgaQueueManager.mView?.setScaleX(1f)
        }
        SvgaQueueManager.stating = false
        SvgaQueueManager.list.remove(owner.task)
        SvgaQueueManager.mHandler?.sendEmptyMessage(257)
    }

    override fun onPause() {

    }

    override fun onStep(i: Int, v: Double) {

    }

    override fun onRepeat() {

    }
}
