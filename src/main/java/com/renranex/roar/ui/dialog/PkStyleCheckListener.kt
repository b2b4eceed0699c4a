/*
 * Checked-change handler for a PkStartDialog's power-style button. When the button becomes checked
 * it unchecks pkHotRadio, stores PK_POWER_TYPE in pkType and applies it with setPKStyle; unchecks
 * are ignored.
 */
package com.renranex.roar.ui.dialog

import android.widget.CompoundButton
import android.widget.RadioButton

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.PkManager

class PkStyleCheckListener (private val host: PkStartDialog): CompoundButton.OnCheckedChangeListener {
    @Instrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked)
        if (isChecked) {
            host.findViewById<RadioButton>(R.id.pkHotRadio).isChecked = false
            // pkType must be set first, because setPKStyle is passed the stored value.
            host.pkType = PkManager.PK_POWER_TYPE
            host.setPKStyle(host.pkType)
        }
    }
}
