/*
 * Counterpart of the code watcher for the phone field: the confirm button is enabled only when
 * this field has 11 characters and the verify-code field has 4.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

import com.renranex.roar.R

class PhoneInputWatcher(private val activity: ChangeMobileActivity):TextWatcher{
    override fun afterTextChanged(s: Editable?) {
        val button = activity.findViewById<Button>(R.id.btnSure)
        button?.apply {
            val edittext = activity.findViewById<EditText>(R.id.etVerifyCode)
            // Both watchers apply the same rule, since whichever field changed last decides the
            // state; e.g. phone length 11 with code length 3 disables it.
            isEnabled = s?.length == 11 && edittext?.text?.length == 4
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
