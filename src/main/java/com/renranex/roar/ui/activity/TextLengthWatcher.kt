/*
 * After each edit, writes the edited text's character count into the given TextView; for example,
 * "hello" shows 5.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.widget.TextView
import com.renranex.roar.ui.jchat.JChatTextWatcher

/**
 * 文本长度监听器
 *
 * 当文本变化时，在TextView中显示当前文本长度
 */
class TextLengthWatcher(
    private val textView: TextView
) : JChatTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        textView.text = "" + s.toString().length
    }
}
