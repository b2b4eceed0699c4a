/*
 * Click handler that reports the click to VdsAgent and then opens NewWalletActivity from the
 * MyActivity it was built with.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class MyWalletClickListener(private val activity: MyActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.startActivity(NewWalletActivity::class.java)
    }
}
