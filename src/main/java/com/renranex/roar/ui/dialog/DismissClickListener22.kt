package com.renranex.roar.ui.dialog

import android.view.View

/**
 * Closes the SignEditDialog it holds and does nothing else on click.
 */
private class DismissClickListener22(private val dialog: SignEditDialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
