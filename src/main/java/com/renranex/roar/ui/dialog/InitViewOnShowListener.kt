/*
 * Builds the publish-mic dialog's views each time the dialog is shown.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

class InitViewOnShowListener(val dialog: PublishMicDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.initView()
    }
}
