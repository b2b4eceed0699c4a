/*
 * Shared OnShowListener with an empty callback, so showing a dialog runs nothing extra.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal object ShowNoopListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
    }
}
