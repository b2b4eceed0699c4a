/*
 * Tapping the buy button asks HeaddressDecorationFragment to show its purchase dialog, after the
 * GrowingIO click report.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 购买dialog监听
 */
internal class PurchaseDialogClickListener(private val fragment: HeaddressDecorationFragment)
    : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        fragment.showPurchaseDialog()
    }
}
