/*
 * Keeps WithDrawLoveActivity's hasCountNum flag in step with the account field, then refreshes the
 * next button, after every edit.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.renranex.roar.R

class AccountInputWatcher(private val activity: WithDrawLoveActivity): TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        var accountEd1= activity.findViewById<EditText>(R.id.accountEd)
        // Text of only spaces trims to empty, so it leaves hasCountNum false.
        activity.hasCountNum = !TextUtils.isEmpty(accountEd1.text.trim().toString())
        activity.updateNextBtn() }
    override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
    override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
}
