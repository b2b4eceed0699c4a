/*
 * A click listener that only dismisses the confirm dialog it holds.
 */
package com.renranex.roar.ui.dialog

import android.view.View

class DialogDismissClickListener2(private val dialog: ConfirmDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
