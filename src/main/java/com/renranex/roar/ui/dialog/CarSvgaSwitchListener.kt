/*
 * A stateless singleton that saves a toggle's checked state under "show_car_svga_switch" and then
 * has RoomStateHolder refresh its effect switch.
 */
package com.renranex.roar.ui.dialog

import android.widget.CompoundButton
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.RoomStateHolder
import unnamed.SpHelper

internal object CarSvgaSwitchListener : CompoundButton.OnCheckedChangeListener {
    @Instrumented
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        VdsAgent.onCheckedChanged(this, button, isChecked)
        // The preference is written first, before updateEffectSwitch is called.
        SpHelper.edit().putBoolean("show_car_svga_switch", isChecked).commit()
        RoomStateHolder.updateEffectSwitch()
    }
}
