/*
 * Click listener that only dismisses the CommandDialog it was built with, whatever view was
 * clicked.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.dialog.CommandDialog

class DismissClickListener internal constructor(private val dialog: CommandDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
       dialog.dismiss()
    }
}
