/*
 * On click, stores the trimmed text of the name field into the dialog's nick, then dismisses the
 * dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class NameEditClickListener(
    private val dialog: ModifyNickDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.nick = dialog.findViewById<EditText>(R.id.mEditNameTv)?.text?.trim().toString()
        dialog.dismiss()
    }
}
