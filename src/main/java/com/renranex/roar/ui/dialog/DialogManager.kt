/*
 * Singleton that shows the low-balance prompts and the escort call notice. The escort prompt and
 * the call notice are kept in fields, so a second request is ignored while one is stored. The
 * chat-up prompt is built fresh on every call.
 */
package com.renranex.roar.ui.dialog

import android.content.Context

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.AnalyticsEvents

import unnamed.ActivityTracker

object DialogManager {

    var standardDialog: ConfirmDialog? = null
    var dlg: EscortCallDialog? = null

    fun dismissEscortCallAnswerNotifyDlg() {
        dlg?.dismiss()
    }

    fun escortShowDialog(context: Context) {
        // A stored prompt that is no longer showing is dropped, so the null check below builds a
        // new one. A prompt still on screen blocks a duplicate.
        if (standardDialog?.isShowing == false) {
            standardDialog = null
        }
        if (standardDialog == null) {
            standardDialog = ConfirmDialog(context).apply {
                contentText = "温馨提示"
                viceContentText = "您的余额不足，无法发起语音陪伴"
                positiveButtonText = "去充值"
                negativeButtonText = "取消"
                positiveButtonClickListener = PayClickListener(context)
                negativeButtonClickListener = StandardDialogDismisser
                setOnDismissClickListener(StandardDialogDismissListener)
            }
            standardDialog?.show()
        }
    }

    fun showDialog(context: Context) {
        // The analytics event is tracked each time the prompt is requested, before the dialog is
        // built.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.f_ChatupBalanceTips)
        val dialog = ConfirmDialog(context).apply {
            contentText = "温馨提示"
            viceContentText = "您的余额不足，无法搭讪对方，充值或赚取任务奖励后可继续搭讪"
            positiveButtonText = "去充值"
            negativeButtonText = "查看任务列表"

            // Inside apply, this is the new dialog, and both button listeners receive it.
            positiveButtonClickListener = RechargeClickListener(context, this)
            negativeButtonClickListener = TaskCenterClickListener(context, this)
        }
        dialog.show()
    }

    fun showEscortCallAnswerNotifyDlg(call: Message.EscortCall) {
        // The notice is only shown while dlg is null. Nothing in this object sets dlg back to
        // null, so a stored dialog blocks later notices until the field is cleared.
        if (dlg == null) {
            val currentActivity = ActivityTracker.instance().currentActivity
            dlg = EscortCallDialog(currentActivity)
            dlg?.setResult(call)
            dlg?.setOnDismissClickListener(MediaDialogDismissListener())
            dlg?.show()
        }
    }
}
