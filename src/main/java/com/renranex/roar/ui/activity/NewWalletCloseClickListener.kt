package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class NewWalletCloseClickListener(private val activity: NewWalletActivity) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Back action: the click is recorded, then the wallet screen finishes.
        activity.finish()
    }
}
