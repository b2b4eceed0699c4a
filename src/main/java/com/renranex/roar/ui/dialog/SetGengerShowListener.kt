/*
 * Each time the dialog is shown, passes the host's current gender back into setGenger.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal class SetGengerShowListener(private val host: GenderSelectDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        host.setGenger(host.getGender())
    }
}
