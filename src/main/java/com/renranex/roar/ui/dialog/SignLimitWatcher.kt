/*
 * Text watcher for ModifySignDialog's signature field: it updates the count label on every change
 * and, when the text exceeds dialog.MAX_COUNT, shows a toast and trims the extra characters.
 * onTextChanged records the latest text, and afterTextChanged then checks that text against the
 * limit.
 */
package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.renranex.roar.R.id
import com.renranex.roar.utils.ToastUtils

class SignLimitWatcher(private val dialog: ModifySignDialog): TextWatcher{

    private var lastText:CharSequence? = null
    private var selectionStart : Int = 0
    private var selectionEnd : Int = 0

    override fun afterTextChanged(s: Editable?) {
        // Null text shows 0.
        dialog.findViewById<TextView>(id.countTv).setText((s?.length ?: 0).toString())
        selectionStart = dialog.findViewById<EditText>(id.mEditSignTv).selectionStart
        selectionEnd = dialog.findViewById<EditText>(id.mEditSignTv).selectionEnd
        // Example: MAX_COUNT 30 and 31 characters with the caret at 31 deletes range 30..31.
        if(lastText?.length ?: 0 > dialog.MAX_COUNT){
            ToastUtils.showToast("只能输入${dialog.MAX_COUNT}个字哦")
            // Removes the characters over the limit just before the caret plus any selected range.
            val excess = (s?.length ?: 0) - dialog.MAX_COUNT
            // coerceAtLeast(0) keeps the start in range when the caret is closer to the front than
            // the excess length. For example, caret 1 with excess 3 deletes 0..3.
            val deleteStart = (selectionStart - excess).coerceAtLeast(0)
            s?.delete(deleteStart, maxOf(selectionEnd, deleteStart + excess))
            dialog.findViewById<EditText>(id.mEditSignTv).setText(s)
            // Resetting the text moves the caret to the end.
            dialog.findViewById<EditText>(id.mEditSignTv).setSelection(s?.length ?: 0)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        lastText= s
    }
}
