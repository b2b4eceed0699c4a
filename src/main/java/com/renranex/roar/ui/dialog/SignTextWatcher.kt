/*
 * Keeps the sign text within the owner's MAX_COUNT. onTextChanged stores the latest text, and
 * afterTextChanged shows its length in the counter. When the text is too long, afterTextChanged
 * shows a toast, trims the extra characters before the cursor, and puts the cursor at the end.
 */
package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils

/**
 * 签名输入框输入监听
 */
class SignTextWatcher(private val owner: RoomSettingDialog) : TextWatcher {

    /**
     * Text from the latest onTextChanged. afterTextChanged measures this value, not the Editable.
     */
    private var lastText: CharSequence? = null
    private var selectionStart = 0
    private var selectionEnd = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        lastText = s
    }

    override fun afterTextChanged(s: Editable?) {
        // The counter shows the raw length, which can be above MAX_COUNT before trimming.
        owner.findViewById<TextView>(R.id.countTv).text = (s?.length ?: 0).toString()
        // The selection is read right before trimming, and both ends bound the delete.
        selectionStart = owner.findViewById<EditText>(R.id.mEditSignTv).selectionStart
        selectionEnd = owner.findViewById<EditText>(R.id.mEditSignTv).selectionEnd
        if ((lastText?.length ?: 0) > owner.MAX_COUNT) {
            ToastUtils.showToast("只能输入${owner.MAX_COUNT}个字哦")
            // Removes as many characters before the cursor as exceed the limit, up to the selection
            // end. With the cursor at 21 and no selection, index 20 is removed.
            val excess = (lastText?.length ?: 0) - owner.MAX_COUNT
            s?.delete((selectionStart - excess).coerceAtLeast(0), selectionEnd)
            // setText triggers this watcher again with the edited text. The cursor then goes to
            // the end rather than staying where the typing happened.
            owner.findViewById<EditText>(R.id.mEditSignTv).setText(s)
            owner.findViewById<EditText>(R.id.mEditSignTv).setSelection(s?.length ?: 0)
        }
    }
}
