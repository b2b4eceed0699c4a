/*
 * Singleton show listener with an empty body, so showing a dialog triggers nothing.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal object NoopShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) { /* no-op */ }
}
