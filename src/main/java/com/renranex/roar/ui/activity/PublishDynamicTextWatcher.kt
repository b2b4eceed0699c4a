/*
 * Keeps the publish screen's counter in the form "length/300" in step with the content field after
 * each edit.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R

class PublishDynamicTextWatcher internal constructor(private val activity: PublishDynamicActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Reads the length from the EditText itself rather than from s. Length counts UTF-16
        // units, so 45 characters show "45/300".
        activity.findViewById<TextView>(R.id.tv_publish_count).text = "${activity.findViewById<EditText>(R.id.tv_publish_content).text.toString().length}/300"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
