package com.renranex.roar.ui.dialog

import android.view.View

/**
 * Closes the given ModifySignDialog on any click; the clicked view is ignored.
 */
internal class ModifySignDismissClickListener(private val dialog: ModifySignDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
