/*
 * Watches the name field in NewRegisterInformationPerfectionActivity. It shows the clear button
 * only when the text is not blank, and calls checkoutGoMain after every change.
 */
package com.renranex.roar.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import com.renranex.roar.R

class RegisterNameTextWatcher(private val activity: NewRegisterInformationPerfectionActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val name = s.toString()
        // Text that is only whitespace counts as empty, so "  " hides the clear button.
        if (TextUtils.isEmpty(name.trim())) {
            activity.findViewById<ImageView>(R.id.clearBtn)?.visibility = View.GONE
        } else {
            activity.findViewById<ImageView>(R.id.clearBtn)?.visibility = View.VISIBLE
        }
        activity.checkoutGoMain()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
