/*
 * On click, reads the checked state of the escortSwitchV switch and passes it to the dialog's
 * notfSwitch under the COMPANY_ASSISTANT key.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class EscortSwitchClickListener(val dialog: DynamicInteractDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val switch=dialog.findViewById<Switch>(R.id.escortSwitchV)
        dialog.notfSwitch("COMPANY_ASSISTANT",switch?.isChecked!!)

    }
}
