package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * A shared no-op show listener.
 */
object EmptyShowListener7 : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
    }
}
