package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * A shared dismiss listener for dialogs that need no work on dismiss.
 */
class AutoSignNoOpDismissListener private constructor() : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }

    companion object {
        @JvmStatic
        val instance = AutoSignNoOpDismissListener()
    }
}
