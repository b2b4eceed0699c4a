/*
 * Keeps EnterMobileActivity in step with its phone field: after each edit it stores the number
 * without spaces and shows the clear button only while text remains.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.renranex.roar.R
import unnamed.Nw

class MobileTextWatcher(val activity: EnterMobileActivity, text: EditText) : Nw(text) {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // content is read only after the base class has handled the edit.
        super.afterTextChanged(s)
        val content = content
        // Every space is removed, so "138 0013 8000" is stored as "13800138000".
        activity.phoneNumber = content.replace(" ", "")
        if (TextUtils.isEmpty(activity.phoneNumber?.trim().toString())) {
            activity.findViewById<ImageView>(R.id.clearTextBtn)?.visibility = View.GONE
        } else {
            activity.findViewById<ImageView>(R.id.clearTextBtn)?.visibility = View.VISIBLE
        }
        // Called on every edit, including one that empties the field.
        activity.updateEnterViews(activity.phoneNumber)
    }

}
