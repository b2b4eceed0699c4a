/*
 * Posted so that the soft keyboard opens for the given EditText when run.
 */
package com.renranex.roar.ui.activity

import android.widget.EditText
import com.renranex.roar.utils.KeyboardUtils

internal class ShowSoftInputRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        KeyboardUtils.showSoftInput(editText)
    }
}
