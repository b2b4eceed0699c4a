/*
 * Closes MyWalletActivity on click, passing the click to VdsAgent.onClick first and then finishing
 * the activity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class WalletCloseClickListener(private val activity: MyWalletActivity) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
