/*
 * When a queued gift's animation ends, it removes that gift from GiftQueueManager.list and clears
 * stating if its typeCoins is at least QUEUE_MAX_COIN, then always posts SHOW_SVGA_MSG to the
 * manager's handler.
 */
package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback

class GiftQueueFinishListener(private val owner: GiftQueuePlainSvgaCallback) : SVGACallback {

    override fun onPause() {}

    override fun onFinished() {
        if (owner.giftData.typeCoins >= GiftQueueManager.QUEUE_MAX_COIN) {
            GiftQueueManager.list.remove(owner.giftData)
            GiftQueueManager.stating = false
        }
        GiftQueueManager.mHandler?.sendEmptyMessage(GiftQueueManager.SHOW_SVGA_MSG)
    }

    override fun onRepeat() {}
    override fun onStep(i: Int, v: Double) {

    }
}
