/*
 * After every edit of its name field, updates the name flag of the ID verification screen and asks
 * the screen to refresh its next button.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.renranex.roar.R

class NameTextWatcher internal constructor(private val activity: VerifyIDWithNoActivity) :
    TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The field is read again from the activity rather than from s, and trimmed, so
        // whitespace-only input counts as empty.
        activity.hasName =
                !TextUtils.isEmpty(activity.findViewById<EditText>(R.id.nameEd).text.trim().toString())
        activity.updateNextBtn()
    }

}
