/*
 * Enables the family-group dialog's OK button only while the user-id field contains something
 * other than whitespace and U+3164. It reads the text from the dialog's field rather than from the
 * Editable it is given.
 */
package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R.id

class UserIdTextWatcher(private val dialog: FamilyGroupAddDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val text = dialog.findViewById<EditText>(id.userId).text
        // For example, U+3164 followed by a space trims down to U+3164 alone. Removing that leaves
        // an empty string, so the button is disabled.
        val enabled = !TextUtils.isEmpty(text.trim().toString().replace("\u3164", ""))
        dialog.findViewById<TextView>(id.okBtn)?.isEnabled = enabled
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
