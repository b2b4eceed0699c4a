/*
 * Calls getState on the CpCardDialog each time the dialog is shown.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal class StateShowListener(private val holder: CpCardDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        holder.getState()
    }

}
