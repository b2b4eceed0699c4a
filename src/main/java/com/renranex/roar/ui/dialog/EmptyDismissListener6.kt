/*
 * A shared dismiss listener that does nothing when a dialog closes.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal object EmptyDismissListener6 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {

    }
}
