/*
 * Saves the gift SVGA switch state with commit(), which writes synchronously, before asking
 * RoomStateHolder to update effects.
 */
package com.renranex.roar.ui.dialog

import android.widget.CompoundButton

import com.renranex.roar.utils.RoomStateHolder

import unnamed.SpHelper

object GiftSvgaSwitchListener : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        SpHelper.edit().putBoolean("show_gift_svga_switch", isChecked).commit()
        RoomStateHolder.updateEffectSwitch()
    }
}
