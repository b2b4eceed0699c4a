package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * A shared no-op show listener.
 */
object RegressionUserEmptyShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
    }
}
