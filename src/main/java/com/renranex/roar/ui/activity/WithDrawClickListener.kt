/*
 * Click listener that reports the click to the GrowingIO agent and then closes the withdraw list
 * activity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class WithDrawClickListener(private val activity: WithDrawListActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
