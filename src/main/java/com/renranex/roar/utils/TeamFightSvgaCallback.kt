/*
 * Plays a parsed SVGA animation for a team-fight attack task on an optional view. When parsing
 * completes, the task is marked playing before the view is shown, given its callback and started,
 * so the finish callback can clear the mark later. With a null view the task is still marked
 * playing. Parse errors leave the task untouched.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.TeamFightAttackAnimTask

class TeamFightSvgaCallback(val task: TeamFightAttackAnimTask, val view: SVGAImageView?) : SVGAParser.ParseCallback {

    override fun onError() {}

    override fun onComplete(videoItem: SVGAVideoEntity) {
        task.isPlaying = true

        val drawable = SVGADrawable(videoItem)

        view?.visibility = View.VISIBLE
        view?.loops = -1
        view?.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}

            // On finish the task stops counting as playing and leaves the queue kept in the
            // view's tag.
            override fun onFinished() {
                task.isPlaying = false
                @Suppress("UNCHECKED_CAST")
                (view?.tag as? MutableList<Any?>)?.remove(task)
            }
        }
        view?.setImageDrawable(drawable)
        view?.startAnimation()
    }

}
