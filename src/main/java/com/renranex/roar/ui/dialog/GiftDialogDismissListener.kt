package com.renranex.roar.ui.dialog

import android.view.View

/**
 * The gift panel's close button.
 */
internal class GiftDialogDismissListener(private val dialog: GiftDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
