package com.renranex.roar.ui.activity

import com.renranex.roar.widget.RoarVerificationCodeView

/**
 * Keeps the code as it is typed; once all digits are in, the code is submitted at once.
 */
class VerifyCodeInputCallbackImpl(private val activity: InputVerifyCodeActivity) : RoarVerificationCodeView.InputCompleteListener {
    override fun inputComplete(code: String?) {
        activity.verifyCode = code
        if (activity.isCodeNumValid(code)) {
            activity.showErrTips(false, "")
            activity.showNextStep(true)
            activity.goNextStage()
        }
    }

    override fun deleteContent() {
        activity.verifyCode = null
        activity.showNextStep(false)
    }
}
