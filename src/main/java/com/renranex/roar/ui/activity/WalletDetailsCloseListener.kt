/*
 * Finishes NewWalletDetailsActivity when the view this listener is attached to is clicked, with
 * the click first passed to VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class WalletDetailsCloseListener constructor(private val activity: NewWalletDetailsActivity) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
