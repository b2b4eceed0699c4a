/*
 * Click handler that reads the current checked state of the dialog's openDynamicInterSwitchV
 * switch and passes it to notfSwitch under the fixed key DYNAMIC_INTERACT.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class DynamicInteractSwitchListener(private val host: DynamicInteractDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val openSwitch = host.findViewById<Switch>(R.id.openDynamicInterSwitchV)
        host.notfSwitch("DYNAMIC_INTERACT", openSwitch.isChecked)
    }
}
