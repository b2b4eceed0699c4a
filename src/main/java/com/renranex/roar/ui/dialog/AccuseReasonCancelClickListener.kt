package com.renranex.roar.ui.dialog

import android.view.View

class AccuseReasonCancelClickListener(private val dialog: AccuseReasonDialog): View.OnClickListener {
    /**
     * Dismisses the dialog passed in. The clicked view is ignored.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
