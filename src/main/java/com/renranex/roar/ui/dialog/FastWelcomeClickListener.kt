/*
 * Click listener that reports the click to VdsAgent, reads the checked state of the
 * fastWelcomeSwitchV switch in the dialog and passes it to notfSwitch under the
 * NEW_USER_ENTER_WELCOME_BUTTON key.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class FastWelcomeClickListener(private val dialog: DynamicInteractDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val switch = dialog.findViewById<Switch>(R.id.fastWelcomeSwitchV)
        dialog.notfSwitch("NEW_USER_ENTER_WELCOME_BUTTON", switch.isChecked)
    }
}
