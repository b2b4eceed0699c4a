/*
 * Shared singleton dismiss listener that does nothing when a dialog closes.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal object EmptyDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) { /* no-op */ }
}
