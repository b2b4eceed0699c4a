package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Shared no-op dismiss listener, for callers that must supply one.
 */
object RegressionUserEmptyDismissListener : DialogInterface.OnDismissListener{
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
