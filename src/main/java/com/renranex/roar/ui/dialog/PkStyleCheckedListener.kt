/*
 * When the heat PK radio becomes checked, unchecks the power PK radio, stores PK_HOT_TYPE on the
 * dialog and applies it through setPKStyle. An unchecked event is ignored.
 */
package com.renranex.roar.ui.dialog

import android.widget.CompoundButton
import android.widget.RadioButton
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.PkManager

/**
 * Description:  选中热度PK时取消战力PK并切换样式
 *
 */
internal class PkStyleCheckedListener(private val pkDialog: PkStartDialog) : CompoundButton.OnCheckedChangeListener {
    @Instrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked)
        if (isChecked) {
            pkDialog.findViewById<RadioButton>(R.id.pkPowerRadio).isChecked = false
            // pkType is assigned before setPKStyle, which is then passed the value just stored.
            pkDialog.pkType = PkManager.PK_HOT_TYPE
            pkDialog.setPKStyle(pkDialog.pkType)
        }
    }
}
