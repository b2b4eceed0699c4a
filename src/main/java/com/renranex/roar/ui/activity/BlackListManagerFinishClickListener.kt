package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Closes BlackListManagerActivity on click.
 */
internal class BlackListManagerFinishClickListener(private val activity: BlackListManagerActivity) : View.OnClickListener {
    @Instrumented override fun onClick(v: View?) {
        // The click is reported to VdsAgent before finishing.
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
