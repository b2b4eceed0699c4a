package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText

import com.renranex.roar.R

/**
 * Click handler that submits the text message of a ChatUpAddDialog.
 */
internal class ChatUpAddOkClickListener (private val dialog: ChatUpAddDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        val etSign = dialog.findViewById<EditText>(R.id.mEditSignTv)
        val sign = etSign.text.trim().toString()
        dialog.mSign = sign.trim()
        // Null audio URL, so only the sign text is sent.
        dialog.addText(null)
    }
}
