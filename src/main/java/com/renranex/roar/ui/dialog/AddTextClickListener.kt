/*
 * Handles a click in the publish dialog by reading the sign text field, trimming whitespace,
 * storing the result in the dialog's mSign and then calling addText with null.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class AddTextClickListener (internal var dialog: PublishDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.mSign = dialog.findViewById<EditText>(R.id.mEditSignTv).text.trim().toString().trim()
        dialog.addText(null)
    }
}
