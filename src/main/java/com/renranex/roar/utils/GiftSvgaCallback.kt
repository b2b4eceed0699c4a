/*
 * Parse-completion callback for one queued gift animation. A parse failure only clears the queue's
 * stating flag. On success it plays the parsed animation once in the queue's view and hands the
 * finish to QueueSvgaCallback.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.Message

class GiftSvgaCallback(val parent: GiftAnimQueue, val giftData: Message.GiftSvgaData) : SVGAParser.ParseCompletion {
    override fun onError() {
        parent.stating = false
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)

        parent.mView?.run {
            visibility = View.VISIBLE
            setImageDrawable(drawable)
            loops = 1
            startAnimation()
            // QueueSvgaCallback reaches the queue and giftData through this object when playback
            // ends.
            callback = QueueSvgaCallback(this@GiftSvgaCallback)
        }
    }

}
