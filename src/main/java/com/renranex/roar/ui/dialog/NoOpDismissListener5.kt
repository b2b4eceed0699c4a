package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * A single shared listener that ignores every dismiss event.
 */
internal object NoOpDismissListener5 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
