/*
 * Drives the lottery dialog's go button in two phases keyed on dialog.drawResult. While it is
 * null, a click starts the ring animation and requests a draw through DrawLotteryCallback. Once it
 * is set, a click claims the prize.
 */
package com.renranex.roar.ui.dialog

import android.os.Handler
import android.view.View
import android.widget.Button
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.widget.RoomSelectTargetUserView
import unnamed.ActivityTracker

internal class LotteryGoClickListener(val dialog: LotteryDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Taps are ignored while spinning is true, which the first phase sets before sending the
        // draw request.
        if (dialog.spinning) return

        if (dialog.drawResult == null) {
            //第一次点击 调用采集接口
            dialog.spinning = true
            dialog.findViewById<Button>(R.id.goBtn)?.isPressed = true
            dialog.findViewById<Button>(R.id.goBtn)?.setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.lottery_go_enable_down)
            dialog.playRingAni()

            if (LotteryDialog.isDebug) {
                //模拟领取奖励
                dialog.drawResult?.award = dialog.awardResult?.dataList?.get(6)
                dialog.playSlotAni()
            }

            AppApiRepository.getSlotRet().enqueue(DrawLotteryCallback(this))
        } else {
            //领取
            if (dialog.drawResult?.award?.type == "JIAOXING") {
                // An award whose type is "JIAOXING" goes to gotoH5JX, and the dialog is not
                // dismissed here.
                dialog.gotoH5JX()
            } else {
                dialog.dismiss()
                // The host activity is resolved from the dialog's context and decides which
                // observer event fires.
                val activity = ActivityTracker.scanForActivity(dialog.mContext)
                // On MainActivity the draw result is published to open the receive-gift dialog. In
                // any other activity the gift panel is opened on its gift tab, and
                // GiftPanelRunnable is posted to run 400 ms later with that activity.
                if (activity is MainActivity) {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_RECEIVE_GIFT_DIALOG, dialog.drawResult)
                } else {
                    val giftPanelBean = GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, true)
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, giftPanelBean)
                    Handler().postDelayed(GiftPanelRunnable(activity), 400)
                }
            }
        }
    }
}
