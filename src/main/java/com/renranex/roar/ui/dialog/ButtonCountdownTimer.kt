/*
 * Counts down on a UserTrafficGuideDialog: each tick rewrites the btnGo label as the popup's
 * button text plus whole seconds left, and the dialog is dismissed when time runs out.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView

import com.renranex.roar.R

class ButtonCountdownTimer(private val owner: UserTrafficGuideDialog,
                           millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            owner.dismiss()
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(p0: Long) {
            owner.findViewById<TextView>(R.id.btnGo)?.apply {
                // p0 is milliseconds remaining and integer division truncates, so 4999 ms shows as
                // 4s.
                text = "${owner.guideItem?.popupData?.btnText}(${p0/1000}s)"
            }
        }
    }
