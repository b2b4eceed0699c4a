/*
 * Saves the marquee animation switch under its preference key, then has RoomStateHolder re-apply
 * the effect switches. Unlike the head-frame switch, it sends no mic-seat refresh.
 */
package com.renranex.roar.ui.dialog

import android.widget.CompoundButton
import com.renranex.roar.utils.RoomStateHolder
import unnamed.SpHelper

/**
 * 跑道动画开关监听器
 */
internal object MarqueeSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        SpHelper.edit().putBoolean("show_marquee_svga_switch", isChecked).commit()
        RoomStateHolder.updateEffectSwitch()
    }
}
