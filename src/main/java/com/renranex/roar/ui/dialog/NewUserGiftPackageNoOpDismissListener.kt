package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Ignores dismiss events. It keeps no state, so one shared instance is enough.
 */
internal object NewUserGiftPackageNoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
    }
}
