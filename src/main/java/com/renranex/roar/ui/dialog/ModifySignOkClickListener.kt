/*
 * Saves the trimmed input as the dialog's sign, then dismisses. A plain dismiss skips the cancel
 * listener, which would restore the earlier sign.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import kotlinx.android.synthetic.main.modify_sign_dialog.*

internal class ModifySignOkClickListener(private val dialog: ModifySignDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.signText = dialog.mEditSignTv.text.trim().toString()
        dialog.dismiss()
    }
}
