/*
 * Enables the nickname dialog's OK button only while the typed name has visible content; the other
 * two watcher hooks do nothing.
 */
package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R

class NameInputWatcher(private val dialog: ModifyNickDialog) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        val isOk = !TextUtils.isEmpty(dialog.findViewById<EditText>(R.id.mEditNameTv).text.trim().toString().replace("\u3164", ""))
        dialog.findViewById<TextView>(R.id.okBtn)?.isEnabled = isOk
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
