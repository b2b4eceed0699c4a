/*
 * Mirrors a phone-number field into the login fragment after each edit. It stores the text as
 * savedPhone and shows the clear button only when the trimmed text is not empty. It then passes
 * the text, with spaces removed, to updateEnterViews, so the fragment's enter views always see the
 * digits without separators.
 */
package com.renranex.roar.fragment

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.renranex.roar.R
import unnamed.SimpleTextWatcher

class LoginInputWatcher(private val fragment: LoginDefaultFragmentV2, text: EditText) : SimpleTextWatcher(text) {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        fragment.savedPhone = content
        if (TextUtils.isEmpty(fragment.savedPhone?.trim().toString())) {
            fragment.view?.findViewById<ImageView>(R.id.clearTextBtn)?.visibility = View.GONE
        } else {
            fragment.view?.findViewById<ImageView>(R.id.clearTextBtn)?.visibility = View.VISIBLE
        }
        fragment.updateEnterViews(content.replace(" ", ""))

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
