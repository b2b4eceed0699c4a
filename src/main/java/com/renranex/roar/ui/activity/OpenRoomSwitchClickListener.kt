/*
 * On each click, sends the checked state of openRoomSwitchV to the view model under the key
 * "NEW_USER_ONLINE".
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch

import com.renranex.roar.R

internal class OpenRoomSwitchClickListener:View.OnClickListener {
    private val activity: ApprenticeAssistantNotifyActivity
    constructor(mApprenticeAssistantNotifyActivity: ApprenticeAssistantNotifyActivity) {
        activity = mApprenticeAssistantNotifyActivity
    }
    override fun onClick(v: View?) {
        // A Switch toggles itself before its click listener runs, so isChecked here is already the
        // new state.
        activity.viewModel.nofySwtichApprentice("NEW_USER_ONLINE",activity.findViewById<Switch>(R.id.openRoomSwitchV).isChecked)
    }
}
