/*
 * Close button listener for SummonMsgListActivity. It records the click with VdsAgent and then
 * finishes the activity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class SummonMsgCloseListener(private val activity: SummonMsgListActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
