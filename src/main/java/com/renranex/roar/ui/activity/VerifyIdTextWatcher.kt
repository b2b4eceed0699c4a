/*
 * Recomputes hasNo after each edit of noEd and then refreshes the next button. The other two
 * callbacks do nothing.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.renranex.roar.R

class VerifyIdTextWatcher(private val activity: VerifyIDWithNoActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // hasNo is true only when the trimmed text is non-empty and its length equals ageLimit.
        // With an ageLimit of 18, 18 characters plus trailing spaces count, but 17 characters do
        // not.
        activity.hasNo =
            !TextUtils.isEmpty(activity.findViewById<EditText>(R.id.noEd)!!.getText().trim().toString()) && activity.findViewById<EditText>(
                R.id.noEd
            )!!.getText().trim().length == activity.ageLimit
        activity.updateNextBtn()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
