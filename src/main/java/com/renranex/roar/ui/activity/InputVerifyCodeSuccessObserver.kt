/*
 * After a successful code request, it resets the countdown to its total and restarts the timer. It
 * also clears the entered code, hides the error tip and hides the next step. A false value does
 * nothing.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.widget.RoarVerificationCodeView

class InputVerifyCodeSuccessObserver(private val activity: InputVerifyCodeActivity) : Observer<Boolean> {

    override fun onChanged(success: Boolean) {
        if (success) {
            activity.countDown = activity.countDownTotal;
            activity.mTimeHandler.removeMessages(activity.timerMessageWhat);
            activity.mTimeHandler.sendEmptyMessage(activity.timerMessageWhat);
            activity?.findViewById<RoarVerificationCodeView>(R.id.phoneVerifyCode)?.clearInputContent();
            activity.showErrTips(false, "");
            activity.showNextStep(false)
        }
    }


}
