/*
 * On a sufficient-balance report from the withdraw dialog, starts the escort voice call through
 * the listener, if there is one.
 */
package com.renranex.roar.utils

import com.renranex.roar.ui.dialog.WithdrawDialog

class SufficientBalanceListener(private val callback: EscortVoiceManager.OnEscortClickListener?): WithdrawDialog.SufficientBalanceCallback {
    override fun sufficientBalance() {
        callback?.UserOnClickEscortStartVoiceCalling()
    }
}
