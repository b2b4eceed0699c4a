/*
 * On click, reads the chat-up switch's checked state and sends it to the dialog under the
 * CHAT_PAY_GEM_FIRST key.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch

import com.renranex.roar.R

class SlideSwitchChatPayListener(private val dialog: DynamicInteractDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val chatPay = dialog.findViewById<Switch>(R.id.slideSwitchChatUp)
        dialog.notfSwitch("CHAT_PAY_GEM_FIRST", chatPay.isChecked)
    }
}
