/*
 * Builds and shows the app's confirm dialogs on the activity that ActivityTracker reports as
 * current. The room, enter-room and escort-call dialogs are built fresh on every call. They differ
 * in their text and in the listener classes wired to their buttons. Each positive listener gets
 * the dialog and the caller's ConfirmListener. The pay dialog is instead kept in payDialog, so
 * showPayDialog does nothing while that field is non-null; it must be cleared elsewhere before the
 * dialog can show again.
 */
package com.renranex.roar.utils

import com.renranex.roar.ui.dialog.ConfirmDialog
import unnamed.ActivityTracker

object LoveDialogManager {
    // 余额不足的dialog
    var payDialog:ConfirmDialog? = null

    /**
     * 显示是否退出房间dialog
     * **/
    fun showRoomDialog(onClick: ConfirmListener) {
        val context = ActivityTracker.instance().currentActivity
        ConfirmDialog(context).apply {
            contentText = "温馨提示"
            viceContentText = "正在房间连麦，是否退出房间进行语音通话"
            positiveButtonText = "退出房间"
            negativeButtonText = "取消"
            // The positive button goes through ConfirmCloseClickListener with the caller's
            // listener. Cancel uses a listener specific to this dialog, not the plain
            // CancelClickListener.
            positiveButtonClickListener = ConfirmCloseClickListener(this, onClick)
            negativeButtonClickListener = ExitRoomForCallCancelClickListener(this)
        }.show()
    }

    /**
     * 显示进入房间dialog
     * **/
    fun showEnterRoomDialog(onClick: ConfirmListener) {
        val context = ActivityTracker.instance().currentActivity
        ConfirmDialog(context).apply {
            contentText = "温馨提示"
            viceContentText = "正在语音通话中，是否结束通话并进入房间"
            positiveButtonText = "结束通话"
            negativeButtonText = "取消"
            // EnterRoomConfirmClickListener closes the escort voice, calls onClick, then dismisses
            // the dialog, in that order.
            positiveButtonClickListener = EnterRoomConfirmClickListener(this, onClick)
            negativeButtonClickListener = CancelClickListener(this)
        }.show()
    }

    /**
     * 显示是否关闭通话dialog
     * **/
    fun showEscortCallDialog(onClick:ConfirmListener) {
        val context = ActivityTracker.instance().currentActivity
        ConfirmDialog(context).apply {
            contentText = "温馨提示"
            viceContentText = "正在语音中，是否结束当前语音通话"
            positiveButtonText = "结束通话"
            negativeButtonText = "取消"
            // Same pattern as the other dialogs, using its own pair of positive and cancel
            // listener classes for ending an escort call.
            positiveButtonClickListener = DialogPositiveClickListener(this, onClick)
            negativeButtonClickListener = EndEscortCallCancelClickListener(this)
        }.show()
    }

    /**
     * 余额不足的dialog
     * **/
    fun showPayDialog() {
        // The pay dialog is built and shown only while the field is null, so repeated calls do not
        // stack dialogs.
        if (payDialog == null) {
            val context = ActivityTracker.instance().currentActivity
            payDialog = ConfirmDialog(context).apply {
                contentText = "温馨提示"
                viceContentText = "您的余额不足，无法购买"
                positiveButtonText = "去充值"
                negativeButtonText = "取消"
                positiveButtonClickListener = PayDressClickListener()
                negativeButtonClickListener = DismissPayDialogClickListener()
                // PayDialogDismissListener is attached here and runs when the pay dialog is
                // dismissed.
                setOnDismissClickListener(PayDialogDismissListener)
            }
            payDialog?.show()
        }
    }


    /**
     * The single callback for a dialog's positive button, passed through to the listener classes
     * that wire the buttons.
     */
    interface ConfirmListener {
        fun onPositiveButtonOnClick()
    }

}
