package com.renranex.roar.ui.activity.family

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * Only closes the dialog and takes no other action.
 */
internal class DialogDismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener{
    override fun onClick(it: View?) {
        dialog.dismiss()
    }
}
