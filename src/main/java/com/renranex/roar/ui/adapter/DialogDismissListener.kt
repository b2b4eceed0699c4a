/*
 * Click handler that dismisses the ConfirmDialog it was given; it serves as a cancel button.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

class DialogDismissListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
