/*
 * Receives the result of an SVGA parse and, on success, shows the given view and plays the
 * animation on it without end, flagging the task as playing.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.TeamFightAttackAnimTask

class TeamFightLoopAssetSvgaCallback(private val mTask: TeamFightAttackAnimTask, private val mView: SVGAImageView?) : SVGAParser.ParseCompletion {
    override fun onError() {
    }
    
    /**
     * The task is marked playing even when mView is null. onError leaves isPlaying unchanged.
     */
    override fun onComplete(videoItem: SVGAVideoEntity) {
        mTask.isPlaying = true
        val drawable = SVGADrawable(videoItem)
        mView?.visibility = View.VISIBLE
        // A non-positive loop count makes the player repeat endlessly, so the animation never
        // finishes by itself.
        mView?.loops = -1
        mView?.callback = SvgaDefaultCallback()
        mView?.setImageDrawable(drawable)
        mView?.startAnimation()
    }
}
