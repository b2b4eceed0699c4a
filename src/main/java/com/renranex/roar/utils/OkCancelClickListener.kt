/*
 * Any click on the attached view just dismisses the given confirm dialog.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class OkCancelClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
