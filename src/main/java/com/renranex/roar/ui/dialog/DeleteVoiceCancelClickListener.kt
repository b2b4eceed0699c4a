package com.renranex.roar.ui.dialog

import android.view.View

class DeleteVoiceCancelClickListener(private val dialog: DeleteVoiceDialog) : View.OnClickListener {
    /**
     * Only dismisses, with no ISSUE_DELETE_VOICE notification, unlike DeleteVoiceClickListener.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
