package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils

/**
 * Uses the same limit logic as RemarkWatcher, but the cap comes from dialog.MAX_COUNT and applies
 * to mEditSignTv.
 */
class ChatUpAddSignTextWatcher internal constructor(internal val dialog: ChatUpAddDialog) : TextWatcher {
  private var previousText: CharSequence? = null
  private var selectionStart = 0
  private var selectionEnd = 0
  override fun beforeTextChanged(s: CharSequence?, start: Int,
                                 count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int,
                             before: Int, count: Int) {
    previousText = s
  }

  override fun afterTextChanged(s: Editable?) {
    dialog.findViewById<TextView>(R.id.countTv).text = (s?.length ?: 0).toString()
    selectionStart = dialog.findViewById<EditText>(R.id.mEditSignTv).selectionStart
    selectionEnd = dialog.findViewById<EditText>(R.id.mEditSignTv).selectionEnd
    // previousText is the sequence from onTextChanged. With MAX_COUNT 30, a 31st character typed at
    // the end is removed as range 30..31.
    if ((previousText?.length ?: 0) > dialog.MAX_COUNT) {
      ToastUtils.showToast("只能输入" + dialog.MAX_COUNT + "个字哦")
      s?.delete(selectionStart - 1, selectionEnd)
      dialog.findViewById<EditText>(R.id.mEditSignTv).text = s
      // Reassigning the text moves the cursor, so it is put back at the end.
      dialog.findViewById<EditText>(R.id.mEditSignTv).setSelection(s?.length ?: 0)
    }
  }

}
