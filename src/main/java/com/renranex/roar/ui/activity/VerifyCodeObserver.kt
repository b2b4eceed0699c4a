package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

import com.renranex.roar.R.id
import com.renranex.roar.widget.RoarVerificationCodeView

/**
 * Treats each emitted string as an error message: it hides the next step, shows the message,
 * clears the code input and plays an animation on that view.
 */
class VerifyCodeObserver<T>(private val activity: InputVerifyCodeActivity) : Observer<String> {
    override fun onChanged(tips: String) {
        activity.showNextStep(false)
        activity.showErrTips(true, tips)
        // The safe call skips clearing if the view is missing, but playAnim may still receive
        // null.
        activity.findViewById<RoarVerificationCodeView>(id.phoneVerifyCode)?.clearInputContent()
        activity.playAnim(activity.findViewById<RoarVerificationCodeView>(id.phoneVerifyCode))
    }
}
