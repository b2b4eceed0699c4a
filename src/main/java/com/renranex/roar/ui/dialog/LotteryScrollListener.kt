/*
 * Reacts when the lottery wheel stops spinning. It restyles the dialog's go button according to
 * the drawn award, sends a lottery-success notice for any result other than a JIAOXING award,
 * hides the spinning ring and clears the dialog's spinning flag.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.widget.jinliwheel.WheelScrollListener
import com.renranex.roar.widget.jinliwheel.WheelView
import com.draridex.hwpeiyuyin.R

/**
 * 摇奖等待滚轮元素停止转动的监听器
 *
 */
class LotteryScrollListener(private val owner: LotteryDialog) : WheelScrollListener {
    override fun onScrollingStarted(wheel: WheelView) {

    }

    /**
     * A JIAOXING award switches the button to its use selector. A missing result, a missing award
     * or any other award type all fall back to the taken selector.
     */
    override fun onScrollingFinished(wheel: WheelView) {
        if (owner.drawResult != null && owner.drawResult?.award != null) {
            if ("JIAOXING" == owner.drawResult?.award?.type) {
                (owner.findViewById<View>(id.goBtn) as Button).setBackgroundResource(R.drawable.lottery_use_jx_btn_selector)
            } else {
                (owner.findViewById<View>(id.goBtn) as Button).setBackgroundResource(R.drawable.lottery_taken_btn_selector)
            }
        } else {
            (owner.findViewById<View>(id.goBtn) as Button).setBackgroundResource(R.drawable.lottery_taken_btn_selector)
        }

        // The null-safe chain makes a null result or award compare unequal to "JIAOXING", so the
        // success notice also fires when nothing was drawn.
        if ("JIAOXING" != owner.drawResult?.award?.type) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOTTERY_SUCCESS)
        }

        (owner.findViewById<View>(id.ringIv) as ImageView).clearAnimation()
        (owner.findViewById<View>(id.ringIv) as ImageView).visibility = View.GONE
        // Resetting this flag last lets the dialog treat the wheel as idle only after the button
        // and ring are updated.
        owner.spinning = false
    }
}
