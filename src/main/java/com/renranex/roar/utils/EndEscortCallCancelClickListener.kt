package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

class EndEscortCallCancelClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    /**
     * Only dismisses the dialog; no other action runs.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
