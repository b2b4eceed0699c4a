/*
 * Clears StandardDialogHolder.standardDialog when the confirm dialog is dismissed.
 */
package com.renranex.roar.ui.dialog

object StandardDialogDismissListener : ConfirmDialog.DismissListener {

    override fun dismiss() {
        StandardDialogHolder.standardDialog = null
    }
}
