/*
 * Reports the click to the GrowingIO agent, then opens NewWalletActivity through the activity's
 * startActivity overload that takes a Class.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class WalletClickListener(private val activity: MyActivity):View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.startActivity(NewWalletActivity::class.java)
    }
}
