/*
 * Closes the sex-completion screen when the bound view is clicked, after reporting the click to
 * the VdsAgent tracking hook.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CompleteSexFinishListener(private val activity: CompleteSexActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
