/*
 * On each click, passes the checked state of openSummonSwitchV to the view model under the key
 * "UNFINISH_APPRENTICE_ONLINE".
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch

import com.renranex.roar.R

internal class OpenSummonSwitchClickListener : View.OnClickListener{
    private val activity: ApprenticeAssistantNotifyActivity
    constructor(mApprenticeAssistantNotifyActivity: ApprenticeAssistantNotifyActivity) {
        activity = mApprenticeAssistantNotifyActivity
    }
    override fun onClick(v: View?) {
        // By the time onClick runs the Switch has already toggled, so the value sent is the state
        // the user just picked.
        activity.viewModel.nofySwtichApprentice("UNFINISH_APPRENTICE_ONLINE",activity.findViewById<Switch>(R.id.openSummonSwitchV).isChecked)
    }
}
