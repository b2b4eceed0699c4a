/*
 * Click handler that reports the click to the GrowingIO agent and then closes the match-success
 * activity it was given.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CPMatchSuccessFinishClickListener constructor(val activity: CPMatchSuccessActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
