/*
 * Closes the PrivateChatGiftDialog when the attached view is clicked.
 */
package com.renranex.roar.ui.dialog

import android.view.View

class PrivateChatDismissListener(private val dialog: PrivateChatGiftDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
