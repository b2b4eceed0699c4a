package com.renranex.roar.utils

import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * When the "balance too low" dialog closes, it is forgotten so that it can be shown again.
 */
object PayDialogDismissListener : ConfirmDialog.DismissListener {
    override fun dismiss() {
        LoveDialogManager.payDialog = null
    }
}
