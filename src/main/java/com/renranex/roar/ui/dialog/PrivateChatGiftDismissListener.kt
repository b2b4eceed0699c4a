/*
 * Resets PrivateChatGiftDialog when it closes. It clears the recipient and the from-user flag,
 * resets auto-selection and the send bar count, then broadcasts the dismiss event.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.widget.SendGiftBar

/**
 * 私聊送礼物弹窗关闭
 */
class PrivateChatGiftDismissListener internal constructor(private val dialog: PrivateChatGiftDialog) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog1: DialogInterface) {
        dialog.mSendGiftTo = null //删除接收对象
        dialog.isFromUser = false
        dialog.resetAutoSelect()
        dialog.findViewById<SendGiftBar>(R.id.sendV).resetCount()
        //通知关闭弹框
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_PRIVATE_CHAT_GIFT_DIALOG_DISMISS)
        // Unregisters the dialog so it gets no data changes while closed.
        ObserverCenter.getInstance().removeObserver(dialog)
    }
}
