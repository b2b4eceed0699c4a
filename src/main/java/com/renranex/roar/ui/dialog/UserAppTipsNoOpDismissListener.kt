package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Does nothing on dismiss, and holds no state, so one shared object can serve every dialog it is
 * set on.
 */
internal object UserAppTipsNoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {}
}
