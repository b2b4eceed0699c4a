package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.TeamFightAttackAnimTask
import kotlin.jvm.internal.Ref

/**
 * Like TeamFightAttackAnimCallback, but red-team animations are mirrored horizontally.
 */
class TeamFightRedFlipAttackAnimCallback(val task: TeamFightAttackAnimTask) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = Ref.ObjectRef<SVGADrawable?>()
        drawable.element = SVGADrawable(videoItem)
        SvgaQueueManager.mView?.apply {
            if (task.team == "RED") {
                // TeamFightRedFlipCallback sets scaleX back to 1 when the animation finishes;
                // other teams leave scaleX unchanged.
                scaleX = -1f
            }
            visibility = View.VISIBLE
            setImageDrawable(drawable.element)
            setLoops(1)
            // The finish callback needs this object to read the task's team and remove it from the
            // queue.
            SvgaQueueManager.mView?.setCallback(TeamFightRedFlipCallback(this@TeamFightRedFlipAttackAnimCallback, drawable))
            startAnimation()
        }
    }


    override fun onError() {
        SvgaQueueManager.stating = false
        SvgaQueueManager.list.remove(task)
        SvgaQueueManager.mHandler?.sendEmptyMessage(257)//加载失败时主动播放队列中的下一条
    }
}
