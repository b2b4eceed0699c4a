/*
 * Parsing of one queued gift's SVGA ends here. On success the gift plays on
 * GiftQueueManager.mView. Finishing, a parse error or a missing view each call next(), which
 * updates the manager's shared state and asks its handler for the next gift.
 */
package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.Message

/**
 * Plays a received gift's own SVGA once on the gift queue's view, then lets the queue go on.
 */
class GiftSvgaDirectCallback(private val data: Message.GiftSvgaData) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val view = GiftQueueManager.mView
        if (view == null) {
            next()
            return
        }
        view.visibility = View.VISIBLE
        // A single loop lets onFinished fire after one play, so the queue advances.
        view.loops = 1
        view.setImageDrawable(SVGADrawable(videoItem))
        view.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                view.visibility = View.GONE
                next()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        view.startAnimation()
    }

    override fun onError() {
        next()
    }

    private fun next() {
        // stating is set false before SHOW_SVGA_MSG is sent. With a null mHandler, no next gift is
        // requested.
        GiftQueueManager.stating = false
        GiftQueueManager.list.remove(data)
        GiftQueueManager.mHandler?.sendEmptyMessage(GiftQueueManager.SHOW_SVGA_MSG)
    }
}
