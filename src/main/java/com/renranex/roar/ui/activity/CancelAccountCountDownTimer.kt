/*
 * Runs a countdown that drives the sendVerifyCode view on CancelAccountActivity. Each tick
 * rewrites its text with the seconds left. On finish, the get-code text is restored and the view
 * is enabled. The view is looked up again on every call, and the safe calls skip it if it is
 * missing.
 */
package com.renranex.roar.ui.activity

import android.os.CountDownTimer
import android.widget.TextView
import com.renranex.roar.R

class CancelAccountCountDownTimer(private val cancelAccountActivity: CancelAccountActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        //设置界面的按钮为可用，显示重新获取验证码
        cancelAccountActivity.findViewById<TextView>(R.id.sendVerifyCode)?.text = (cancelAccountActivity.getString(com.draridex.hwpeiyuyin.R.string.get_verify_code))
        cancelAccountActivity.findViewById<TextView>(R.id.sendVerifyCode)?.isEnabled = (true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates the seconds, so 4500 ms left shows as 4 in the retry text.
        cancelAccountActivity.findViewById<TextView>(R.id.sendVerifyCode)?.text = ((cancelAccountActivity.getString(com.draridex.hwpeiyuyin.R.string.retry_get_verify_code, millisUntilFinished / 1000)))
    }

}
