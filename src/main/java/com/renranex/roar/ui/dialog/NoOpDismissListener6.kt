/*
 * A private dismiss listener that takes no action when its dialog closes.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

private object NoOpDismissListener6 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
    }
}
