/*
 * Drives the gift tail images shown during a queued gift's SVGA animation and hands control back
 * to GiftQueueManager near its end. For giftType 1, onStep reveals the left tail with the received
 * gift's picture once past halfway, plus the right tail and a count when ciyuanGiftCount is
 * positive. Near the last step it either plays the received gift's own SVGA or moves the queue on,
 * and onFinished hides the tail views again.
 */
package com.renranex.roar.utils

import android.text.TextUtils
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.draridex.hwpeiyuyin.R

/**
 * 尾巴动画 via [GiftQueueSvgaCallback]
 *
 */
class TailAnimationListener(private val owner: GiftQueueSvgaCallback) : SVGACallback {

    override fun onRepeat() {}
    override fun onPause() {}
    /**
     * Hides only the views onStep may have shown, under the same giftType and count conditions.
     */
    override fun onFinished() { // The end
        if (owner.giftData.giftType == 1) {

            GiftQueueManager.mTailViewLeft?.visibility = View.GONE
            GiftQueueManager.mTailViewLeft?.setImageResource(R.drawable.transparent)

            if(owner.giftData.ciyuanGiftCount > 0){

                GiftQueueManager.mTailViewRight?.visibility = View.GONE
                GiftQueueManager.mCiYuanCount?.visibility = View.GONE
                GiftQueueManager.mCiYuanCount?.setText("")
                GiftQueueManager.mTailViewRight?.setImageResource(R.drawable.transparent)
            }
        }
    }

    override fun onStep(frame: Int, percentage: Double) {
        if (owner.giftData.giftType == 1) {
            // The flag makes the reveal happen on the first step beyond half and not on every
            // later step.
            if (percentage > 0.5 && !owner.giftData.isPlayTailFlag) {
                owner.giftData.isPlayTailFlag = true

                GiftQueueManager.mTailViewLeft?.apply {
                    visibility = View.VISIBLE
                    val animation = TweenAnimationUtils.buildScaleAnimation(0f, 1.0f, 0f, 1.0f, 250L)
                    setAnimation(animation)
                    animation.start()
                    val myGiftData = owner.giftData.getmReceiveGift()
                    if (myGiftData != null) {
                        ImageRequestUtils.requestImage(
                            this,
                            myGiftData.picUrl,
                            ScreenUtil.dp2px(73),
                            ScreenUtil.dp2px(73),
                            R.drawable.default_gift_icon
                        )
                    }
                }

                if(owner.giftData.ciyuanGiftCount > 0){
                    GiftQueueManager.mTailViewRight?.apply {
                        visibility = View.VISIBLE
                        GiftQueueManager.mCiYuanCount?.apply {
                            // For example a count of 3 shows "x3".
                            text = "x" + owner.giftData.ciyuanGiftCount
                            visibility = View.VISIBLE
                        }
                        val animation = TweenAnimationUtils.buildScaleAnimation(0f, 1.0f, 0f, 1.0f, 250L)
                        setAnimation(animation)
                        animation.start()

                        setImageResource(R.drawable.ciyuan_gift_icon)
                    }
                }
            }
        }


        // Compares against 0.999 and not equality with 1.0, since percentage is a Double that may
        // not land exactly on 1.0.
        if (percentage > 0.999) { // finish


            // A received gift with its own SVGA URL chains straight into that animation; otherwise
            // the queue moves on as in GiftQueueFinishListener.
            if (owner.giftData.getmReceiveGift() != null && !TextUtils.isEmpty(owner.giftData.getmReceiveGift()?.svgaUrl)) {
                GiftQueueManager.playSvgaDirect(owner.giftData)
            } else {
                if (owner.giftData.typeCoins >= GiftQueueManager.QUEUE_MAX_COIN) {
                    GiftQueueManager.stating = false
                    GiftQueueManager.list.remove(owner.giftData)
                }
                GiftQueueManager.mHandler?.sendEmptyMessage(GiftQueueManager.SHOW_SVGA_MSG)
            }
        }
    }
}
