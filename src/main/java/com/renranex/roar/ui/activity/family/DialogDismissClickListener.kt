/*
 * Dismisses the given command dialog when the attached view is clicked, with no other effect.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.renranex.roar.ui.dialog.CommandDialog

internal class DialogDismissClickListener(private val dialog: CommandDialog) : View.OnClickListener{
    override fun onClick(it: View?) {
        dialog.dismiss()
    }
}
