/*
 * Reports each click to VdsAgent, then opens ExchangeLoveActivity through MyWalletActivity's
 * startActivity overload that takes a class.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class MyWalletExchangeClickListener(private val myWalletActivity: MyWalletActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        myWalletActivity.startActivity(ExchangeLoveActivity::class.java)
    }

}
