/*
 * Positive-button handler for a ConfirmDialog: it calls EscortVoiceManager.closeEscort(), runs the
 * optional listener if one is set, and then dismisses the dialog.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

class DialogPositiveClickListener(private val dialog: ConfirmDialog, private val positiveListener: LoveDialogManager.ConfirmListener?) : View.OnClickListener {
    override fun onClick(v: View) {
        EscortVoiceManager.closeEscort()
        positiveListener?.onPositiveButtonOnClick()
        dialog.dismiss()
    }
}
