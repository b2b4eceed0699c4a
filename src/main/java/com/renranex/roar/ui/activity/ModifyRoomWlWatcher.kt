/*
 * Watches the welcome text field of ModifyRoomInfoActivity. After every change it recomputes hasWl
 * from the field's current text and then calls updateNextBtn, so the flag must be set before that
 * call.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.renranex.roar.R

class ModifyRoomWlWatcher internal constructor(private val activity: ModifyRoomInfoActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The text comes from editWlEd rather than from s, so this watcher must be attached to
        // that field for the two to match.
        activity.findViewById<EditText>(R.id.editWlEd).text.apply {
            // Spaces or newlines alone count as no welcome text, so hasWl stays false for
            // updateNextBtn.
            activity.hasWl = !TextUtils.isEmpty(this.trim().toString())
            activity.updateNextBtn()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
