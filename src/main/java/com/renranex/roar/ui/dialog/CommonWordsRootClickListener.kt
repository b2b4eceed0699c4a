package com.renranex.roar.ui.dialog

import android.view.View

class CommonWordsRootClickListener(private val dialog: CommonWordsDialog) : View.OnClickListener {
    /**
     * Any click closes the dialog. The clicked view is not used.
     */
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
