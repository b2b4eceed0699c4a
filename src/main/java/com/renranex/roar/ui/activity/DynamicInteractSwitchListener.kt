/*
 * Sends the dynamic-interaction notification setting to the view model whenever the bound view is
 * clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class DynamicInteractSwitchListener(private val activity: MsgNotifyActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val vm = activity.viewModel
        // Reads the switch state at click time rather than tracking it, so the sent value follows
        // what the switch currently shows.
        vm.notfSwitch("DYNAMIC_INTERACT", activity.findViewById<Switch>(R.id.openDynamicInterSwitchV).isChecked)
    }

}
