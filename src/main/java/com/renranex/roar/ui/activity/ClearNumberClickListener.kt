/*
 * Clears the phone number field of EnterMobileActivity whenever the view this listener is attached
 * to is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText

import com.renranex.roar.R

internal class ClearNumberClickListener(private val activity: EnterMobileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity?.findViewById<EditText?>(R.id.mEditNumber)?.setText("")
    }
}
