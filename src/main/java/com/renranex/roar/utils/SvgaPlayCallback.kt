/*
 * When an SVGA animation finishes, this clears the queue's playing flag, removes the finished task
 * from the queue, and sends message 257, which SvgaTimerHandler turns into showSvga for the next
 * animation. The other playback events are ignored.
 */
package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import kotlin.jvm.internal.Ref

class SvgaPlayCallback(
    private val animCallback: TeamFightAttackAnimCallback,
    private val ref: Ref.ObjectRef<SVGADrawable?>
) : SVGACallback {

    override fun onPause() {
    }

    override fun onFinished() {
        SvgaQueueManager.stating = false
        SvgaQueueManager.list.remove(animCallback.task)
        SvgaQueueManager.mHandler?.sendEmptyMessage(257)
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
