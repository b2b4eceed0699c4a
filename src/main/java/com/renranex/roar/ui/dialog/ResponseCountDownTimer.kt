/*
 * Counts down for the summon response dialog. Each tick writes the whole seconds left into the
 * dialog's timer text, and at the end the dialog is dismissed, allowing state loss.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import com.renranex.roar.R

class ResponseCountDownTimer(private val dialog: SummonResponseDialog, millisInFuture:Long, countDownInterval: Long) : CountDownTimer( millisInFuture, countDownInterval) {
    override fun onFinish() {
        dialog.dismissAllowingStateLoss()
    }
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        dialog.view?.findViewById<TextView>(R.id.downTimer)?.let { tv->
            tv.text = "${(millisUntilFinished / 1000)}s"
        }
    }
}
