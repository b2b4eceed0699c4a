/*
 * Plays one queued team-fight attack animation once on SvgaQueueManager.mView, with
 * SvgaPlayCallback handling its end. If parsing fails, stating is cleared, the task is removed and
 * the handler is sent 257, the same steps TeamFightRedFlipCallback takes after playback.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.TeamFightAttackAnimTask
import kotlin.jvm.internal.Ref

class TeamFightAttackAnimCallback(val task: TeamFightAttackAnimTask) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // The drawable sits in a shared reference so SvgaPlayCallback can reach it.
        val drawable = Ref.ObjectRef<SVGADrawable?>()
        drawable.element = SVGADrawable(videoItem)
        SvgaQueueManager.mView?.apply {
            visibility = View.VISIBLE
            setImageDrawable(drawable.element)
            setLoops(1)
            SvgaQueueManager.mView?.setCallback(SvgaPlayCallback(this@TeamFightAttackAnimCallback, drawable))
            startAnimation()
        }
    }


    override fun onError() {
        SvgaQueueManager.stating = false
        SvgaQueueManager.list.remove(task)
        SvgaQueueManager.mHandler?.sendEmptyMessage(257)//加载失败时主动播放队列中的下一条
    }
}
