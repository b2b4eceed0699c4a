/*
 * Click handler for DynamicInteractDialog's hiddenEnterRoom switch: after it records the click, it
 * reads the switch's checked state and passes that state to nobilitySwitchShadowEnterRoom.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class HiddenEnterRoomClickListener(private val dialog: DynamicInteractDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val switcher = dialog.findViewById<Switch>(R.id.hiddenEnterRoom)
        dialog.nobilitySwitchShadowEnterRoom(switcher.isChecked)
    }
}
