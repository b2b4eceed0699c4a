package com.renranex.roar.ui.dialog

import android.view.View

class DismissClickListener25(private val dialog: AccuseDialog2): View.OnClickListener {
    /**
     * Dismisses the dialog passed in. The clicked view is ignored.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
