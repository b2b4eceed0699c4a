package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Fetches the MVP dialog's state each time it is shown.
 */
internal class ShowStateListener(private val dialog: MvpDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        dialog.getState()
    }
}
