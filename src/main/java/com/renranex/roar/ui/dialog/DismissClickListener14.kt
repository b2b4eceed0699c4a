package com.renranex.roar.ui.dialog

import android.view.View

class DismissClickListener14(private val dialog: CommonWordsDialog) : View.OnClickListener {
    /**
     * Any click closes the dialog. The clicked view is not used.
     */
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
