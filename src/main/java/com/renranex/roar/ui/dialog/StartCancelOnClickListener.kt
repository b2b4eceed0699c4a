/*
 * Hides the PK start dialog without dismissing it and opens the PK logs dialog. The logs dialog's
 * cancel listener is given this object, and through it the start dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View

internal class StartCancelOnClickListener(val startDialog: PkStartDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        startDialog.hide()
        val dialog = RoomPkLogsDialog(startDialog.context)
        dialog.setOnCancelListener(ReshowOnCancelListener(this))
        dialog.show()
    }
}
