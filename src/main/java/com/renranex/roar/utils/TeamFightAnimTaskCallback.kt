/*
 * Plays a parsed team-fight attack animation once, and TeamFightAnimFinishListener removes the
 * task when it ends; a parse failure removes the task at once.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.TeamFightAttackAnimTask

class TeamFightAnimTaskCallback(val task: TeamFightAttackAnimTask, val view: SVGAImageView?) :
    SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // playing is set here and cleared only on error, because finishing removes the task
        // without resetting this flag.
        task.playing = true
        var draw = SVGADrawable(videoItem)
        view?.visibility = View.VISIBLE
        view?.loops= 1
        view?.callback = TeamFightAnimFinishListener(this)
        view?.setImageDrawable(draw)
        view?.startAnimation()
    }

    override fun onError() {
        var queue = view?.tag as? MutableList<Any>
        task.playing = false
        queue?.remove(task)
    }
}
