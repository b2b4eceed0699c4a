/*
 * Back click handler: the tap is reported to VdsAgent, and then the activity is finished.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class MyActivityBackClickListener(private val activity: MyActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        activity.finish()
    }
}
