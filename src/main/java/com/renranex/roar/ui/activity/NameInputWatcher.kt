/*
 * Keeps WithDrawLoveActivity's hasName flag in step with the name field, then refreshes the next
 * button, after every edit.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.renranex.roar.R

class NameInputWatcher(private val activity: WithDrawLoveActivity):TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        var nameEd1= activity.findViewById<EditText>(R.id.nameEd)
        // Text of only spaces trims to empty, so it leaves hasName false.
        activity.hasName = !TextUtils.isEmpty(nameEd1.text.trim().toString())
        activity.updateNextBtn()
    }

    override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
    }

    override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
    }
}
