package com.renranex.roar.ui.dialog

import android.view.View

/**
 * The cancel button of PkStartDialog's ConfirmDialog only closes it and passes back no result.
 */
internal class PkStartConfirmCancelClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
