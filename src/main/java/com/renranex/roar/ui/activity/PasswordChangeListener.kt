/*
 * Enables OpenYoungActivity's mSetBtn only while the password input reports complete; any edit
 * that leaves it incomplete disables the button again.
 */
package com.renranex.roar.ui.activity

import android.widget.TextView
import com.maning.pswedittextlibrary.MNPasswordEditText
import com.renranex.roar.R

class PasswordChangeListener(private val activity:OpenYoungActivity):MNPasswordEditText.OnTextChangeListener {
    override fun onTextChange(text: String?, complete: Boolean) {
        activity.findViewById<TextView>(R.id.mSetBtn).isEnabled = complete
    }
}
