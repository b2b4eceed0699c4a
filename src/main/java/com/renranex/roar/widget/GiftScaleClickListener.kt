/*
 * Handles a tap on one gift cell. It marks the gift as selected on its page, cancels the adapter's
 * previous bounce animation, and plays a new bounce on the cell's image. The adapter's
 * lastAnimatorSet holds the running set, so only one bounce runs at a time across cells.
 */
package com.renranex.roar.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.GiftListResult

class GiftScaleClickListener(private val animationHolder: NestedGiftPage.GiftAdapter, private val giftItem: GiftListResult.Gift,
                             private val itemHolder: NestedGiftPage.ViewHolder) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Selection is set before the animation, so it holds even if the bounce is cancelled by
        // the next tap.
        animationHolder.page.setSelectGift(giftItem.id)
        // Stops any bounce still running on another cell before a new one starts.
        animationHolder.lastAnimatorSet?.cancel()

        // Every stage starts from a fixed value, so a cancelled bounce's partial scale jumps back
        // to the scale 1.
        val scaleXAnim00 = ObjectAnimator.ofFloat(itemHolder.mGiftImageView, "scaleX", 1f, 0.9f )
        scaleXAnim00.duration = 200
        val scaleXAnim01 = ObjectAnimator.ofFloat(itemHolder.mGiftImageView, "scaleX", 0.9f, 1.1f)
        scaleXAnim01.duration = 400
        val scaleXAnim02 = ObjectAnimator.ofFloat(itemHolder.mGiftImageView, "scaleX", 1.1f, 1.0f)
        scaleXAnim02.duration = 400

        val scaleYAnim00 = ObjectAnimator.ofFloat(itemHolder.mGiftImageView, "scaleY", 1f, 0.9f)
        scaleYAnim00.duration = 200
        val scaleYAnim01 = ObjectAnimator.ofFloat(itemHolder.mGiftImageView, "scaleY", 0.9f, 1.1f)
        scaleYAnim01.duration = 400
        val scaleYAnim02 = ObjectAnimator.ofFloat(itemHolder.mGiftImageView, "scaleY", 1.1f, 1.0f)
        scaleYAnim02.duration = 400


        val set = AnimatorSet()

        // The settle stage (1.1 to 1.0, 400 ms) waits for both X and Y grow animations to end.
        set.play(scaleXAnim02).with(scaleYAnim02).after(scaleXAnim01).after(scaleYAnim01)
        // The grow stage (0.9 to 1.1, 400 ms) waits for both shrink animations (200 ms), which
        // have no predecessor and start at once. Total length: 200 + 400 + 400 = 1000 ms.
        set.play(scaleXAnim01).with(scaleYAnim01).after(scaleXAnim00).after(scaleYAnim00)

        set.start()

        // Stored so the next tap on any cell can cancel this set.
        animationHolder.lastAnimatorSet = set
    }
}
