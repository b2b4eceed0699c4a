/*
 * Runnable that asks InputMethodUtils to show the soft keyboard for the editSearch field of the
 * given PkSearchDialog.
 */
package com.renranex.roar.ui.dialog

import android.widget.EditText

import com.renranex.roar.R
import com.renranex.roar.utils.InputMethodUtils

internal class SearchKeyboardRunnable(private val dialog: PkSearchDialog) : Runnable {
    override fun run() {//设置自动聚焦弹出键盘
        InputMethodUtils.showKeyboard(dialog.findViewById<EditText>(R.id.editSearch))
    }
}
