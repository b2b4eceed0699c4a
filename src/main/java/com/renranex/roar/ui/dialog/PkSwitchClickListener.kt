/*
 * Click listener for the PK notification switch: it reads the switch's checked state and sends it
 * to notfSwitch under the ROOM_PK key.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

/**
 * Description:   PK通知开关
 *
 */
internal class PkSwitchClickListener(private val pkSettingsDialog: DynamicInteractDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val isChecked = pkSettingsDialog.findViewById<Switch>(R.id.pkSwitchV).isChecked
        val check = pkSettingsDialog.findViewById<Switch>(R.id.pkSwitchV)
        // A Switch toggles itself before calling its click listener, so this is the state after
        // the tap.
        pkSettingsDialog.notfSwitch("ROOM_PK",check.isChecked)
    }

}
