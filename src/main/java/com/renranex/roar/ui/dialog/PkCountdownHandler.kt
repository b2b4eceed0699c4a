/*
 * Runs the PK start dialog's countdown by handling its own delayed messages, one per second. Each
 * tick with the dialog's timeout code disables the start button and shows the seconds left and the
 * remaining PK count. It then either decrements the seconds and schedules the next tick, or at
 * zero clears pending ticks and dismisses the dialog.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Message
import android.widget.TextView

import com.renranex.roar.R

class PkCountdownHandler internal constructor(private val dialog: PkStartDialog, private val context: Context?) : Handler() {

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        if (msg == null) return
        if (msg.what == dialog.timeoutWhat) {
            dialog.setStartBtnState(false)
            dialog.findViewById<TextView>(R.id.tvStart)?.text = dialog.context?.getString(com.draridex.hwpeiyuyin.R.string.wait_tip, dialog.timeoutSeconds)
            (dialog.findViewById(R.id.tvRemainCount) as TextView?)?.text = context?.getString(com.draridex.hwpeiyuyin.R.string.remain_pk_count, if (dialog.remainCount <= 1) 0 else dialog.remainCount - 1)
            if(dialog.timeoutSeconds > 0)
            {
                dialog.timeoutSeconds--
                sendEmptyMessageDelayed(dialog.timeoutWhat, 1000)
            }
            else{
                removeMessages(dialog.timeoutWhat)
                dialog.dismiss()
            }
        }
    }
}
