package com.renranex.roar.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.Message

class GiftQueuePlainSvgaCallback(val giftData: Message.GiftSvgaData) : SVGAParser.ParseCallback {

    override fun onError() {// 跳过此动画
        // Clearing the busy flag on a parse error lets the queue move on to the next gift.
        GiftQueueManager.setStating(false)
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        GiftQueueManager.mView?.run {
            visibility = View.VISIBLE
            setImageDrawable(drawable)
            // Plays once. GiftQueueFinishListener is attached as the view's callback after
            // playback starts.
            loops = 1
            startAnimation()
        }
        GiftQueueManager.mView?.callback = GiftQueueFinishListener(this)
    }

}
