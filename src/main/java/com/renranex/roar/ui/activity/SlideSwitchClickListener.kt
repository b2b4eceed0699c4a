/*
 * Click handler that reports the click to VdsAgent, then sends slideSwitchV's current checked
 * state to the view model under the SLIDE_SWITCH_ROOM key.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class SlideSwitchClickListener(private val activity: NormalSettingActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.viewModel.notfSwitch("SLIDE_SWITCH_ROOM", activity.findViewById<Switch>(R.id.slideSwitchV).isChecked)
    }
}
