/*
 * Shared singleton show listener that does nothing when a dialog appears.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal object EmptyShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {}
}
