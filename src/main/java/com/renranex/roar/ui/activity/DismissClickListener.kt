/*
 * Click listener that dismisses the CommandDialog it was built with, whatever view is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.CommandDialog

class DismissClickListener(private val dialog: CommandDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()

    }

}
