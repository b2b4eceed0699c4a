/*
 * Drives the skip button on the splash screen. On each tick it rewrites the button label with the
 * remaining seconds, and when the time runs out it moves on to the next page.
 */
package com.renranex.roar.ui.launch

import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.renranex.roar.R
import com.renranex.roar.widget.roundview.RoundTextView

/**
 * 跳过按钮倒计时
 */
class SkipCountDownTimer(private val activity: EntryActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        activity.toNextPage()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 4800 ms left shows 4.
        val str = "跳过 ${millisUntilFinished / 1000}"
        val str1 = SpannableString(str)
        // Span indices 3 to 4 cover the one character after "跳过 ". Only the first digit is
        // coloured, for example the "1" of 12.
        str1.setSpan(ForegroundColorSpan(activity.resources.getColor(com.draridex.hwpeiyuyin.R.color.color_ff8f46)), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val btn = activity.findViewById<RoundTextView>(R.id.skipBtn)
        btn.text = str1
    }
}
