/*
 * OnShowListener whose callback is empty, so showing a dialog triggers no extra work.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal object HideNoopListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
    }
}
