/*
 * Shared dismiss listener whose callback is empty, so dismissing a dialog triggers nothing.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal object DismissNoopListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
