package com.renranex.roar.ui.dialog

import android.view.View

internal class DismissClickListener13(private val dialog: PublishDialog) : View.OnClickListener {

    /**
     * Only closes the publish dialog; nothing is sent from this click.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
