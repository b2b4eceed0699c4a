/*
 * Whenever the summon switch view is clicked, passes the switch's current checked state to the
 * dialog under the "USER_CALL" key.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.renranex.roar.R

internal class SummonSwitchClickListener(private val dialog: DynamicInteractDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val operate = dialog.findViewById<Switch>(R.id.openSummonSwitchV)
        dialog.notfSwitch("USER_CALL", operate.isChecked)
    }
}
