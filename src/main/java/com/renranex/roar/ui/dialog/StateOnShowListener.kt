package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Keeps a reference to one CpTaskDialog for as long as it stays registered.
 */
internal class StateOnShowListener(
    private val host: CpTaskDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // Fetches the CP state again each time the dialog shows.
        host.getState()
    }
}
