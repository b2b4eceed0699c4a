/*
 * Click handler for SendRedPacketDialog that opens the wallet page through UserHelper. The
 * dialog's context must be an Activity, or the cast throws.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.UserHelper

/**
 * 打开钱包页面点击监听器
 */
internal class WalletClickListener(private val dialog: SendRedPacketDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        UserHelper.showMyWalletPage(dialog.context as Activity)
    }
}
