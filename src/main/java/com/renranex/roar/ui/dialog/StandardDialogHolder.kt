package com.renranex.roar.ui.dialog

/**
 * Holds the one standard confirm dialog that is open, so that its buttons and dismiss listener
 * can close and forget it.
 */
object StandardDialogHolder {
    @JvmStatic
    var standardDialog: ConfirmDialog? = null
}
