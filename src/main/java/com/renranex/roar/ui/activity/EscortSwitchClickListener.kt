package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch
import com.renranex.roar.R

/**
 * On each tap, sends the checked state escortSwitchV has after the tap to the view model as the
 * COMPANY_ASSISTANT setting.
 */
internal class EscortSwitchClickListener(private val activity: EscortSettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.viewModel.notfSwitch("COMPANY_ASSISTANT", (activity.findViewById<Switch>(R.id.escortSwitchV)).isChecked)
    }
}
