package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.utils.ViewUtils
import com.renranex.roar.widget.RoarNextStepView

/**
 * Bridges the next-step button to InputVerifyCodeActivity and only submits a code of the required
 * length.
 */
class InputVerifyCodeNextStepListener (private val activity: InputVerifyCodeActivity) : RoarNextStepView.Listener {
    override fun onInvalidValue() {
        activity.showErrTips(true, "")
    }

    /**
     * Rapid repeat clicks are filtered out, and a code of the wrong length does nothing.
     */
    override fun onNextStep(v: View) {
        if (ViewUtils.isValidClick()) {
            if (activity.isCodeNumValid(activity.verifyCode)) {
                activity.showNextStep(true)
                activity.goNextStage()
            }
        }
    }

}
