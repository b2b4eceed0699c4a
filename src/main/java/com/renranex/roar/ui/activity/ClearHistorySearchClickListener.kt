/*
 * Reports the click to VdsAgent, then calls the search activity's showSecondConfigForClearHistory.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ClearHistorySearchClickListener constructor(val activity:SearchActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.showSecondConfigForClearHistory()
    }

}
