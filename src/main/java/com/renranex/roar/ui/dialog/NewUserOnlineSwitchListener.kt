/*
 * On click, reads the new-user-online switch's checked state and reports it under the
 * NEW_USER_ONLINE key through nofySwtichApprentice.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.renranex.roar.R

internal class NewUserOnlineSwitchListener(private val dialog: DynamicInteractDialog) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        val switch = dialog.findViewById<Switch>(R.id.openNewUserOnlineV)
        dialog.nofySwtichApprentice("NEW_USER_ONLINE",switch.isChecked)
    }
}
