package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Closes the web view screen on click.
 */
internal class RoarWebViewCloseClickListener constructor(private val activity: RoarWebViewActivity) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        // The tracking call runs before finish.
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
