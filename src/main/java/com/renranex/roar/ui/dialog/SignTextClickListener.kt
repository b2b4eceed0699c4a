/*
 * On click, reads the sign text field of the room setting dialog, trims it, stores it in mSign and
 * then calls addText so that value is used.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class SignTextClickListener(private var dialog: RoomSettingDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.mSign = dialog.findViewById<EditText>(R.id.mEditSignTv).text.trim().toString().trim()
        dialog.addText()
    }
}
