package com.renranex.roar.ui.dialog

object StandardDialogDismissListener : SimpleDialog.DismissListener {

    override fun dismiss() {
        // Clears the holder's reference so it doesn't keep pointing at a closed dialog.
        DialogHolder.StandardDialogHolder.standardDialog = null
    }
}
