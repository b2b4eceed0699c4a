package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils

internal class ChatUpAddNoteTextWatcher(private val dialog: ChatUpAddDialog) : TextWatcher {
    private var temp: CharSequence? = null
    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0
    override fun afterTextChanged(s: Editable?) {
        val number = s?.length ?: 0
        dialog.findViewById<TextView>(R.id.noteCountTv).text = number.toString()

        // The cursor positions are read first because the over-limit deletion range is taken from
        // them.
        selectionStart = dialog.findViewById<EditText>(R.id.mEditNote).selectionStart
        selectionEnd = dialog.findViewById<EditText>(R.id.mEditNote).selectionEnd
        // temp holds the text from onTextChanged; past 6 characters, the character before the
        // cursor is removed and the cursor moves to the end.
        if ((temp?.length ?: 0) > 6) {
            ToastUtils.showToast("只能输入6个字哦")
            s?.delete(selectionStart - 1, selectionEnd)
            (dialog.findViewById<EditText>(R.id.mEditNote)).setText(s)
            (dialog.findViewById<EditText>(R.id.mEditNote)).setSelection(s?.length ?: 0)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Kept so afterTextChanged can compare its length against the limit.
        this.temp = s
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
