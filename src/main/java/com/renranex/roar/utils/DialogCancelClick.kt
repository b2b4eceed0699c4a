/*
 * Dismisses the dialog and then invokes the listener with false.
 */
package com.renranex.roar.utils

import android.view.View

import com.renranex.roar.ui.dialog.CommandDialog

internal class DialogCancelClick(private val dialog: CommandDialog, private val listener: (Boolean) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.invoke(false)
    }
}
