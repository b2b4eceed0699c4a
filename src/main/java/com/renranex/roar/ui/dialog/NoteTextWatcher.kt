/*
 * Keeps the note field of a PublishDialog within the dialog's NOTE_MAX_COUNT and keeps the counter
 * view showing the current length.
 */
package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.renranex.roar.R.id
import com.renranex.roar.utils.ToastUtils

class NoteTextWatcher internal constructor(private val dialog: PublishDialog) : TextWatcher {
    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0
    /**
     * Set by onTextChanged to the new text; afterTextChanged reads its length to detect going over
     * the limit.
     */
    private var lastText: CharSequence? = null

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        lastText = charSequence
    }

    override fun afterTextChanged(editable: Editable?) {
        // The counter is refreshed on every edit, including the one made by the trimming below.
        dialog.findViewById<TextView>(id.noteCountTv)!!.text = (editable?.length ?: 0).toString()
        selectionStart = dialog.findViewById<EditText>(id.mEditNote)!!.selectionStart
        selectionEnd = dialog.findViewById<EditText>(id.mEditNote)!!.selectionEnd
        if ((lastText?.length ?: 0) > dialog.NOTE_MAX_COUNT) {
            ToastUtils.showToast("只能输入" + dialog.NOTE_MAX_COUNT + "个字哦")
            // Removes the character just before the cursor; for example, with a limit of 100 and a
            // 101st character typed at the end, both selection values are 101, so delete(100, 101)
            // drops it.
            editable?.delete(selectionStart - 1, selectionEnd)
            dialog.findViewById<EditText>(id.mEditNote)!!.setText(editable)
            // setText re-enters this watcher with the trimmed text, and the cursor is then moved
            // to the end.
            dialog.findViewById<EditText>(id.mEditNote)!!.setSelection(editable?.length ?: 0)
        }
    }
}
