package com.renranex.roar.ui.dialog

import android.view.View

class DynamicMoreDismissClickListener(private val dialog: DynamicMoreDialog) : View.OnClickListener {

    /**
     * Any click just closes the dialog; the view is ignored.
     */
    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
