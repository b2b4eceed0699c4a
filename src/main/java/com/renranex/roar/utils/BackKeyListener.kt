/*
 * Consumes back-key events so back cannot close the dialog; other keys and a null event return
 * false.
 */
package com.renranex.roar.utils

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = event?.keyCode == KeyEvent.KEYCODE_BACK
}
