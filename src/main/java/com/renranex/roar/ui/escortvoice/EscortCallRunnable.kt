/*
 * Runnable that opens the float-permission dialog for an incoming call, passing the answer tips
 * text and the call's call_id. On success, AnswerPermissionCallback shows the answer view.
 */
package com.renranex.roar.ui.escortvoice

import com.renranex.roar.entity.Message
import com.draridex.hwpeiyuyin.R

internal class EscortCallRunnable(val call: Message.EscortCall) : Runnable {
    override fun run() {
        EscortFloatManager.showPermissionDialog(AnswerPermissionCallback(this), R.string.min_windows_one_on_one_tips_answer, call.getmData().call_id)
    }
}
