/*
 * Clears the phone number field of the login fragment on click; with no view, nothing is cleared.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.EditText

import com.renranex.roar.R

class LoginClearInputClickListener(private val fragment: LoginDefaultFragmentV2) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.view?.findViewById<EditText>(R.id.mEditNumber)?.setText("")
    }
}
