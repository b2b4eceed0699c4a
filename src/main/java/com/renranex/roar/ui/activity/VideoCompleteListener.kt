/*
 * Parse callback for an SVGA animation. On success it shows the parsed animation in the activity's
 * playAudioAnim view, set to loop, and starts it. Parse errors do nothing.
 */
package com.renranex.roar.ui.activity

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class VideoCompleteListener(private val activity: PublishDynamicActivity) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Skipped when the current layout has no playAudioAnim view.
        if (activity.findViewById<SVGAImageView>(R.id.playAudioAnim) != null) {
            val drawable = SVGADrawable(videoItem)
            activity.findViewById<SVGAImageView>(R.id.playAudioAnim).setImageDrawable(drawable)
            // In SVGAPlayer, a loop count of 0 repeats the animation without end.
            activity.findViewById<SVGAImageView>(R.id.playAudioAnim).loops = 0
            activity.findViewById<SVGAImageView>(R.id.playAudioAnim).startAnimation()
        }

    }

    override fun onError() {

    }
}
