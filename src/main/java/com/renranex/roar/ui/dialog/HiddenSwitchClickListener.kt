/*
 * Handles a click on the hidden switch. It reports the click to analytics, then passes the
 * switch's current checked state to the dialog's nobilitySwitchShadowId.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class HiddenSwitchClickListener(private val dialog: DynamicInteractDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.nobilitySwitchShadowId(dialog.findViewById<Switch>(R.id.hiddenID).isChecked)
    }

}
