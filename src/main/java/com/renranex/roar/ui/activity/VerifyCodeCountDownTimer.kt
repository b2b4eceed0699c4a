/*
 * Countdown for the send-verification-code button on the change-mobile screen. Each tick shows the
 * remaining whole seconds; at the end, the original label returns and the button is enabled again.
 */
package com.renranex.roar.ui.activity

import android.os.CountDownTimer
import android.widget.TextView
import com.renranex.roar.R

class VerifyCodeCountDownTimer(private val activity: ChangeMobileActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {


    override fun onFinish() {
        activity.findViewById<TextView>(R.id.sendVerifyCode)?.text = activity.getString(com.draridex.hwpeiyuyin.R.string.get_verify_code)
        activity. findViewById<TextView>(R.id.sendVerifyCode)?.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 59999 ms remaining shows as 59.
        activity.findViewById<TextView>(R.id.sendVerifyCode)?.text = activity.getString(com.draridex.hwpeiyuyin.R.string.retry_get_verify_code, millisUntilFinished / 1000)
    }

}
