package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class KoiDialogCloseClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    /**
     * Any click only dismisses the dialog, and nothing else runs.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
