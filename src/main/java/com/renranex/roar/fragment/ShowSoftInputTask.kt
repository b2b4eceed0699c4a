/*
 * Runnable that asks the InputMethodManager to show the soft keyboard for the given EditText, with
 * flags 0.
 */
package com.renranex.roar.fragment

import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ShowSoftInputTask(private val manager: InputMethodManager, private val text: EditText) : Runnable {

    override fun run() {
        manager.showSoftInput(text, 0)
    }
}
