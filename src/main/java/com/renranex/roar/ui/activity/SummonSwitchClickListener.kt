/*
 * On click, sends the current checked state of openSummonSwitchV to the view model under the
 * USER_CALL key, after reporting the click to analytics.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class SummonSwitchClickListener(private val activity: MsgNotifyActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        activity.viewModel.notfSwitch("USER_CALL", activity.findViewById<Switch>(R.id.openSummonSwitchV).isChecked)
    }
}
