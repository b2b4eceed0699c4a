/*
 * Show listener whose onShow does nothing when the dialog appears.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

 internal object EmptyShowListener6 : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {

    }
}
