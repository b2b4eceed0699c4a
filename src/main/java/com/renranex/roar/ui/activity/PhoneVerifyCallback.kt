/*
 * Receives the Geetest verification result for sending an SMS code to the given phone. It reaches
 * the activity through the parent NextStepListener.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.R
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.widget.RoarNextStepView

class PhoneVerifyCallback internal constructor(private val phone: String, internal val parent: NextStepListener) : GeetestVerifier.VerifyListener{
    /**
     * 验证失败
     */
    override fun onFaild() {
        parent.activity.findViewById<RoarNextStepView>(R.id.nextStep)?.apply {
            // Waits one second before stopping the next-step button's spinner; if the view is not
            // found, nothing is posted.
            postDelayed(NextStepStopLoadingTask(this@PhoneVerifyCallback),1000)
        }
    }

    /**
     * 验证成功
     */
    override fun onSuccess() {
        // The challenge from the verifier is sent with the SMS request.
        parent.activity.viewModel.sendSmsCode(phone,GeetestVerifier.instance.challage)
    }

}
