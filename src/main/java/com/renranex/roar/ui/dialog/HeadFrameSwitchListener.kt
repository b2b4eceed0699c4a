/*
 * Persists the head-frame animation switch and re-applies the room's effect switches. It then
 * notifies the manual mic-seat refresh key so seats are redrawn with the new setting.
 */
package com.renranex.roar.ui.dialog

import android.widget.CompoundButton
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.RoomStateHolder
import unnamed.SpHelper

internal object HeadFrameSwitchListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SpHelper.edit().putBoolean("show_head_frame_svga_switch", isChecked).commit()
        RoomStateHolder.updateEffectSwitch()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MANUAL_REFRESH_MIC_SEAT)
    }
}
