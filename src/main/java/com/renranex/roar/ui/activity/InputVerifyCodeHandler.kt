/*
 * Drives the verification-code screen's once-per-second countdown and its delayed SMS resend,
 * using the host activity's counter and message codes.
 */
package com.renranex.roar.ui.activity

import android.os.Handler
import android.os.Message

class InputVerifyCodeHandler internal constructor(private val host: InputVerifyCodeActivity) : Handler() {
    override fun handleMessage(msg: Message) {
        if (msg.what == host.timerMessageWhat) {
            host.countDown -= 1
            host.updateCounterDownTextView()
            // Clears any queued tick before scheduling the next one, so only one timer message is
            // ever pending. A countdown starting at 60 stops after reaching 0.
            removeMessages(host.timerMessageWhat)

            if (host.countDown > 0) {
                sendEmptyMessageDelayed(host.timerMessageWhat, 1 * 1000L)
            }
        } else if (msg.what == host.retryDelay) {
            if (host.phoneNumPlain != null) {
                host.viewModel.sendSmsCode(host.phoneNumPlain, null)
            }
        }
    }
}
