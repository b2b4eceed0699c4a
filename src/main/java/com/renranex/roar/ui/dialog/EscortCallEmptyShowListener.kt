package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Stateless singleton. Showing the dialog triggers nothing.
 */
object EscortCallEmptyShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {

    }
}
