package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils

class PublishSignTextWatcher(private val dialog: PublishDialog): TextWatcher {
    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0
    /**
     * Set in onTextChanged, so it holds the text after the edit.
     */
    private var lastText: CharSequence? = null

    override fun afterTextChanged(s: Editable?) {
        // Counter shows the current length, 0 when s is null.
        dialog.findViewById<TextView>(R.id.countTv).text = "${s?.length ?: 0}"
        selectionStart = dialog.findViewById<EditText>(R.id.mEditSignTv).selectionStart
        selectionEnd = dialog.findViewById<EditText>(R.id.mEditSignTv).selectionEnd
        // Example: with MAX_COUNT 30, a length of 31 triggers the trim.
        val textLength = lastText?.length ?: 0
        if (textLength > dialog.MAX_COUNT) {
            ToastUtils.showToast("只能输入${dialog.MAX_COUNT}个字哦")
            // Drop the character just typed before the cursor
            s?.delete(selectionStart - 1, selectionEnd)
            // delete and setText fire this watcher again with the shorter text.
            dialog.findViewById<EditText>(R.id.mEditSignTv).setText(s)
            // The cursor moves to the end, not to where typing happened.
            dialog.findViewById<EditText>(R.id.mEditSignTv).setSelection(s?.length ?: 0)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        lastText = s
    }

}
