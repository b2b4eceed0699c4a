/*
 * Keeps the confirm button enabled only while this watched field holds exactly 4 characters and
 * the phone field exactly 11, and re-checks after every edit of the watched field.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

import com.renranex.roar.R

class CodeInputWatcher(private val activity: ChangeMobileActivity):TextWatcher{
    override fun afterTextChanged(s: Editable?) {
        val button = activity.findViewById<Button>(R.id.btnSure)
        button?.apply {
            val edittext = activity.findViewById<EditText>(R.id.etPhoneNumber)
            // Null text or a missing view makes the comparison false, so the button is disabled;
            // e.g. input "123" has length 3 and disables it.
            isEnabled = s?.length == 4 && edittext?.text?.length == 11
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
