package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal class PkStartStateShowListener(private val host: PkStartDialog) : DialogInterface.OnShowListener {
    /**
     * Calls host.getState() every time the dialog is shown.
     */
    override fun onShow(di: DialogInterface) {
        host.getState()
    }
}
