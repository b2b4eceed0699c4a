/*
 * Shows the search dialog's clear button only while its input holds non-whitespace text,
 * rechecking after every edit.
 */
package com.renranex.roar.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.renranex.roar.R

internal class ClearButtonWatcher(private val dialog: PkSearchDialog) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Trimming makes input of only spaces, e.g. "  ", count as empty and hide the button; if
        // the view is missing, the safe call skips it.
        if (TextUtils.isEmpty(s.toString().trim())) {
            (dialog.findViewById<ImageView>(R.id.clearBtn))?.visibility = View.GONE
        } else {
            (dialog.findViewById<ImageView>(R.id.clearBtn))?.visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
    }
}
