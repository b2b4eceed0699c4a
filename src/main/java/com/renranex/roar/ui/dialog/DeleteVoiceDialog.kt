/*
 * Builds a bottom-style delete-voice dialog that closes when touched outside. Its cancel text and
 * delete row each get their own listener holding this dialog.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.DialogAttributeHelper
import unnamed.BaseDialog

class DeleteVoiceDialog(private val context: Context): BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.delete_voice_layout) {
    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        findViewById<TextView>(R.id.cancelTv).setOnClickListener(DeleteVoiceCancelClickListener(this))
        // The delete row uses ?., so a layout without llDeleteLayout leaves it unwired. A missing
        // cancelTv would throw instead.
        findViewById<LinearLayout>(R.id.llDeleteLayout)?.setOnClickListener(DeleteVoiceClickListener(this))
    }

    private fun setBottomDialogAttributes(context: Context) {
        DialogAttributeHelper.setBottomDialogAttribute(this)
    }

}
