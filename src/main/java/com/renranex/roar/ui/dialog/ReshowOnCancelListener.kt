/*
 * When this dialog is cancelled, the startDialog held by StartCancelOnClickListener is shown
 * again.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal class ReshowOnCancelListener(private val `$dialog`: StartCancelOnClickListener) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        `$dialog`.startDialog.show()
    }
}
