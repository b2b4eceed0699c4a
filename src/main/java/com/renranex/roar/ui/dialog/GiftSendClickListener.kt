/*
 * Click listener that reports the tap to the GrowingIO agent and then asks the private-chat gift
 * dialog to send its gift.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class GiftSendClickListener(private val dialog: PrivateChatGiftDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.sendGift()
    }
}
