/*
 * Nickname-editing dialog. Its init block wires cancel, show, text-change and OK listeners, and
 * each one receives this dialog. The dialog exposes a mutable nick, which starts empty, and a
 * fixed maxNickLength of 10 as public members.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R
import com.draridex.hwpeiyuyin.R as AppR
import unnamed.BaseDialog

class ModifyNickDialog(private val context: Context) : BaseDialog(context, AppR.layout.modify_nick_dialog) {
    var nick: String = ""
    val maxNickLength = 10
    init {

        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false)
        // Views are looked up as nullable. If one is missing from the layout, its listener is
        // skipped instead of failing.
        val cancelBtn = findViewById<View>(R.id.cancelBtn) as TextView?
        cancelBtn?.setOnClickListener(ModifyNickDismissClickListener(this))

        setOnShowListener(NameEditShowListener(this))
        val mEditNameTv = findViewById<View>(R.id.mEditNameTv) as EditText?
        mEditNameTv?.addTextChangedListener(NameInputWatcher(this))

        val okButton = findViewById<View>(R.id.okBtn) as TextView?
        okButton?.setOnClickListener(NameEditClickListener(this))
    }
}
