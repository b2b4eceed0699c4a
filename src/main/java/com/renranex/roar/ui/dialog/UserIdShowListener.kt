/*
 * When the family group add dialog appears, this copies its userId into the userId field. It moves
 * the cursor to the end only when that text is no longer than maxLength.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import android.widget.EditText
import com.renranex.roar.R

class UserIdShowListener(internal var dialog: FamilyGroupAddDialog) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        this.dialog.findViewById<EditText>(R.id.userId)?.setText(this.dialog.userId)
        if (this.dialog.userId.length <= this.dialog.maxLength) {
            this.dialog.findViewById<EditText>(R.id.userId)?.setSelection(this.dialog.userId.length)
        }
    }
}
