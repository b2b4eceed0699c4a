/*
 * Singleton dismiss listener that clears EscortFloatManager.dlg, so the shared reference does not
 * outlive the dismissed dialog.
 */
package com.renranex.roar.ui.escortvoice

import com.renranex.roar.ui.dialog.ConfirmDialog

internal object DialogDismissCallback : ConfirmDialog.DismissListener {
    override fun dismiss() {
        EscortFloatManager.dlg = null
    }
}
