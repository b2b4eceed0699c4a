/*
 * Drives an InvitedDialog's countdown: each tick writes the whole seconds left into the dialog's
 * downTimer view, and finishing dismisses the dialog even if its state is already saved.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView

import com.renranex.roar.R

class InvitedCountDownTimer(private val dialog: InvitedDialog, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        dialog.dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // The dialog's view is null before it is created or after teardown, so the safe calls skip
        // that tick.
        dialog.view?.findViewById<TextView>(R.id.downTimer)?.let {
            // Integer division truncates, so 2999 ms left shows as "2s".
            it.text = "${millisUntilFinished / 1000}s"
        }
    }
}
