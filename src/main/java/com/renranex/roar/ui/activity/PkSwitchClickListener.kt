/*
 * Sends the PK notification switch state to the view model under the ROOM_PK key whenever the
 * switch is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class PkSwitchClickListener(private val activity: PrivacyActivity) : View.OnClickListener{
    @Instrumented
    override fun onClick(p0: View?) {
        VdsAgent.onClick(this, p0)
        activity.findViewById<Switch>(R.id.pkSwitchV).isChecked
        // A Switch toggles itself before calling its click listener, so this reads and sends the
        // new state.
        activity.viewModel.notfSwitch("ROOM_PK",activity.findViewById<Switch>(R.id.pkSwitchV).isChecked)
    }
}
