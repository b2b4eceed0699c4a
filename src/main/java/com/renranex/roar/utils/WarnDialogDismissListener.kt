/*
 * Singleton dismiss listener that clears YoungModeManager.warnDialog, so the manager drops the
 * closed dialog.
 */
package com.renranex.roar.utils

import android.content.DialogInterface

object WarnDialogDismissListener: DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        YoungModeManager.warnDialog = null
    }
}
