package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * "Leave the room" confirmed: the room is closed, then the caller's action runs and the dialog
 * goes away.
 */
class ConfirmCloseClickListener(
    private val dialog: ConfirmDialog,
    private val positiveListener: LoveDialogManager.ConfirmListener?
) : View.OnClickListener {
    override fun onClick(v: View) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.INPUT_CLOSE_ROOM_FROM_FLOAT)
        positiveListener?.onPositiveButtonOnClick()
        dialog.dismiss()
    }
}
