package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.TeamFightAttackAnimTask

class TeamFightSvgaCallback(val task: TeamFightAttackAnimTask, val view: SVGAImageView?) : SVGAParser.ParseCallback {

    /**
     * A parse error leaves task.isPlaying unchanged.
     */
    override fun onError() {}

    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Marked as playing before the view is touched, even when view is null.
        task.isPlaying = true

        val drawable = SVGADrawable(videoItem)

        view?.visibility = View.VISIBLE
        // With loops set to -1, the animation repeats without end.
        view?.loops = -1
        view?.callback = TeamFightAttackAnimCallback()
        view?.setImageDrawable(drawable)
        view?.startAnimation()
    }

}
