/*
 * The positive-button handler for the enter-room dialog. It closes the escort voice, then notifies
 * the optional listener, then dismisses the dialog.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

class EnterRoomConfirmClickListener(private val dialog: ConfirmDialog, private val listener: LoveDialogManager.ConfirmListener?) : View.OnClickListener {
    override fun onClick(v: View?) {
        EscortVoiceManager.closeEscort()
        listener?.onPositiveButtonOnClick()
        dialog.dismiss()
    }
}
