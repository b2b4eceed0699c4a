/*
 * Dialog button listener for VerifyIDWithNoActivity: it reports the click to VdsAgent, then opens
 * a fixed web address with an ACTION_VIEW intent and leaves the choice of app to the system.
 */
package com.renranex.roar.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class OpenAlipayClickListener(private val activity: VerifyIDWithNoActivity) : DialogInterface.OnClickListener {
    @Instrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        VdsAgent.onClick(this, dialog, which)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://m.alipay.com")
        activity.startActivity(intent)
    }
}
