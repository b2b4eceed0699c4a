/*
 * When a gift animation finishes, removes the gift from the queue's list if its typeCoins reaches
 * QUEUE_MAX_COIN. It then clears stating and posts SHOW_SVGA_MSG to the queue's handler, if one is
 * set.
 */
package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback

class QueueSvgaCallback(private val parent: GiftSvgaCallback) : SVGACallback {
    override fun onFinished() {
        if (parent.giftData.typeCoins >= parent.parent.QUEUE_MAX_COIN) {
            parent.parent.list.remove(parent.giftData)
        }

        parent.parent.apply {
            stating = false
            mHandler?.sendEmptyMessage(SHOW_SVGA_MSG)
        }
    }

    override fun onPause() {}

    override fun onRepeat() {}

    override fun onStep(frame: Int, percentage: Double) {}
}
