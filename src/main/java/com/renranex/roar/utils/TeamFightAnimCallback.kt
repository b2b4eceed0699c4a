/*
 * Plays a parsed team-fight attack animation once in the view; if parsing fails, it drops the task
 * from the queue kept in the view's tag.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.TeamFightAttackAnimTask

class TeamFightAnimCallback(val task: TeamFightAttackAnimTask, val view:
SVGAImageView?) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        task.playing = true
        var draw = SVGADrawable(videoItem)
        view?.visibility = View.VISIBLE
        view?.loops= 1
        // Finish handling goes to SvgaPlayFinishListener, which receives this callback.
        view?.callback = SvgaPlayFinishListener(this)
        view?.setImageDrawable(draw)
        view?.startAnimation()
    }

    override fun onError() {
        // If the tag is not a mutable list, the queue is left untouched, but playing is still
        // cleared.
        var queue = view?.tag as? MutableList<Any>
        task.playing = false
        queue?.remove(task)
    }
}
