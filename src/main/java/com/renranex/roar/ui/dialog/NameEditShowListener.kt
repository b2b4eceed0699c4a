/*
 * When the nickname dialog appears, this fills the edit field with the current nick. It moves the
 * cursor to the end only if the nick fits within maxNickLength.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import android.widget.EditText
import com.renranex.roar.R

class NameEditShowListener(private val dialog: ModifyNickDialog): DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        dialog.findViewById<EditText>(R.id.mEditNameTv)?.setText(dialog.nick)
        // A nick longer than maxNickLength keeps the default cursor position.
        if (dialog.nick.length <= dialog.maxNickLength)
            dialog.findViewById<EditText>(R.id.mEditNameTv)?.setSelection(dialog.nick.length)
    }
}
