/*
 * Drives the tail views beside a playing gift SVGA and moves on when playback ends. Only for
 * giftType 1, a left tail and, when ciyuanGiftCount is above zero, a right tail with a count are
 * scaled in once playback passes halfway; onFinished hides and clears them again. The
 * isPlayTailFlag on the shared giftData keeps the reveal to one run per gift. At the end, playback
 * either chains into the received gift's SVGA or clears the host's stating flag and posts
 * SHOW_SVGA_MSG to its handler.
 */
package com.renranex.roar.utils

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.opensource.svgaplayer.SVGACallback
import com.draridex.hwpeiyuyin.R

class GiftTailCallback(private val owner: GiftSvgaTemplateCallback) : SVGACallback {
    override fun onFinished() {
        // Only giftType 1 gifts get tail views in onStep, so only they are reset here; the images
        // are set to the transparent drawable as well as hidden.
        if (owner.giftData.giftType == 1) {
            owner.host.mTailViewLeft?.visibility = View.GONE
            owner.host.mTailViewLeft?.setImageResource(R.drawable.transparent)
            // This reset matches the reveal in onStep, which shows the right tail and count only
            // when ciyuanGiftCount is above zero.
            if (owner.giftData.ciyuanGiftCount > 0) {
                owner.host.mTailViewRight?.visibility = View.GONE
                owner.host.mCiYuanCount?.let {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                }
                owner.host.mCiYuanCount?.text = ""
                owner.host.mTailViewRight?.setImageResource(R.drawable.transparent)
            }
        }
    }

    override fun onPause() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
        // onStep is called for each frame, so the flag limits the reveal to the first step past 50
        // percent.
        if (owner.giftData.giftType == 1 && percentage > 0.5 && !owner.giftData.isPlayTailFlag) {
            owner.giftData.isPlayTailFlag = true
            owner.host.mTailViewLeft?.run {
                visibility = View.VISIBLE
                val animation = TweenAnimationUtils.buildScaleAnimation(0f, 1f, 0f, 1f, 250)
                setAnimation(animation)
                animation.start()
                owner.giftData.getmReceiveGift()?.let {
                    // The received gift's picUrl is loaded into the left tail at 73dp square, with
                    // default_gift_icon passed as the default resource.
                    ImageRequestUtils.requestImage(
                        this,
                        it.picUrl,
                        ScreenUtil.dp2px(73),
                        ScreenUtil.dp2px(73),
                        R.drawable.default_gift_icon
                    )
                }
            }
            if (owner.giftData.ciyuanGiftCount > 0) {
                owner.host.mTailViewRight?.run {
                    visibility = View.VISIBLE
                    owner.host.mCiYuanCount?.let {
                        // A count of 3, for example, shows as "x3".
                        it.text = "x${owner.giftData.ciyuanGiftCount}"
                        it.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                    }
                    val animation = TweenAnimationUtils.buildScaleAnimation(0f, 1f, 0f, 1f, 250)
                    setAnimation(animation)
                    animation.start()
                    setImageResource(R.drawable.ciyuan_gift_icon)
                }
            }
        }

        // Any step above 0.999 counts as the end of playback.
        if (percentage > 0.999) {
            // A received gift with a non-empty svgaUrl is played right away instead of advancing
            // the queue.
            if (owner.giftData.getmReceiveGift() != null && (!owner.giftData.getmReceiveGift()?.svgaUrl.isNullOrEmpty())) {
                owner.host.playSvgaDirect(owner.giftData)
            } else {
                owner.host.stating = false
                // Only gifts whose typeCoins reach QUEUE_MAX_COIN are removed from the host list
                // here.
                if (owner.giftData.typeCoins >= owner.host.QUEUE_MAX_COIN) {
                    owner.host.list.remove(owner.giftData)
                }
                owner.host.mHandler?.sendEmptyMessage(owner.host.SHOW_SVGA_MSG)
            }
        }
    }
}
