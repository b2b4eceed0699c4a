/*
 * Prepares LotteryDialog each time it appears. It clears the spinning flag, shows the root view,
 * lightens the window dim to 0.2 and requests the slot status, whose reply LotteryStatusCallback
 * handles later. If a draw result is already held, the dialog shows a state with the go button
 * enabled.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.network.repository.AppApiRepository

class LotteryDialogShowListener(internal val owner: LotteryDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        owner.spinning = false
        val rootV = owner.findViewById<RelativeLayout>(R.id.rootV)
        rootV.visibility = View.VISIBLE
        // Mirrors the visibility change to the analytics agent.
        VdsAgent.onSetViewVisibility(rootV, View.VISIBLE)
        if (owner.window != null) {
            owner.window?.setDimAmount(0.2f)
        }
        AppApiRepository.getSlotStatus().enqueue(LotteryStatusCallback(this))
        // This check runs right away, before the status request returns. It enables the go button
        // with its alternate background, swaps in the no-count backdrop and hides the count text.
        if (owner.drawResult != null) {
            owner.findViewById<Button>(R.id.goBtn).isEnabled = true
            owner.findViewById<Button>(R.id.goBtn).setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.lottery_use_jx_btn_selector)
            val wholeBg = owner.findViewById<ImageView>(R.id.wholeBg)
            wholeBg?.setImageResource(com.draridex.hwpeiyuyin.R.drawable.lottery_bg_no_count)
            val countTv = owner.findViewById<TextView>(R.id.countTv)
            countTv.visibility = View.GONE
            VdsAgent.onSetViewVisibility(countTv, View.GONE)
        }
    }
}
