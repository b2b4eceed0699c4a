/*
 * Watches the remark field of a ForceCloseRoomDialog, shows its current length in countTv, and
 * holds it to 100 characters by showing a toast and removing the character just typed.
 */
package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils

class RemarkWatcher internal constructor(internal val dialog: ForceCloseRoomDialog) : TextWatcher {
    private var previousText: CharSequence? = null
    private var selectionStart = 0
    private var selectionEnd = 0
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Kept so afterTextChanged can check the length against the 100-character cap.
        previousText = s
    }

    override fun afterTextChanged(s: Editable?) {
        val countView = dialog.findViewById<TextView>(R.id.countTv)
        countView?.text = (s?.length ?: 0).toString()
        selectionStart = dialog.findViewById<EditText>(R.id.mEditRemarkTv).selectionStart
        selectionEnd = dialog.findViewById<EditText>(R.id.mEditRemarkTv).selectionEnd
        // Example: typing a 101st character at the end puts the cursor at 101, so delete(100, 101)
        // removes it and leaves 100 characters. The text is then written back and the cursor moved
        // to the end.
        if ((previousText?.length ?: 0) > 100) {
            ToastUtils.showToast("只能输入100个字哦")
            s?.delete(selectionStart - 1, selectionEnd)
            dialog.findViewById<EditText>(R.id.mEditRemarkTv).text = s
            dialog.findViewById<EditText>(R.id.mEditRemarkTv).setSelection(s?.length ?: 0)
        }
    }
}
