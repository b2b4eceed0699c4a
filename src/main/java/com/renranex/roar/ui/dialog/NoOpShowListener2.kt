/*
 * A single shared show listener whose onShow does nothing.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal object NoOpShowListener2 : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
    }
}
