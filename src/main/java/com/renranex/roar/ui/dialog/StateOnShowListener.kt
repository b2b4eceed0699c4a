package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Keeps a reference to one CpTaskDialog for as long as it stays registered.
 */
internal class StateOnShowListener(
    private val host: CpTaskDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // The state is read but its value is not used.
        host.state
    }
}
