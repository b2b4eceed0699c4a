package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Dismissing triggers no action through this listener.
 */
internal object LoveMatchSuccessEmptyDismissListener :
        DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = Unit
}
