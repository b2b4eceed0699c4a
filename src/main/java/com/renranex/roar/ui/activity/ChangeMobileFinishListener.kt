/*
 * Click handler that reports each click to the VdsAgent tracker and then calls finish() on the
 * ChangeMobileActivity it holds.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ChangeMobileFinishListener(private val activity: ChangeMobileActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
