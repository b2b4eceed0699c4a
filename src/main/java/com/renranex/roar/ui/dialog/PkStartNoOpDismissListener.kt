package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * A single shared listener that ignores every dismiss event.
 */
internal object PkStartNoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
