/*
 * After each edit, tracks whether the name field on the finish-user-info screen holds text and
 * refreshes the screen's next button.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.renranex.roar.R

class FinishUserInfoNameWatcher constructor(val activity: FinishUserInfoActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The text is trimmed first, so whitespace-only input counts as empty; for example, "  "
        // gives hasName false.
        activity.hasName = !TextUtils.isEmpty(activity.findViewById<EditText>(R.id.mEditNameTv).text.trim().toString())
        activity.updateNextBtn()
    }

}
