/*
 * Stops the loading state of the next-step view once the phone verification callback posts this
 * task.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.R
import com.renranex.roar.widget.RoarNextStepView

class NextStepStopLoadingTask constructor(private val holder: PhoneVerifyCallback) : Runnable {

    override fun run() {
        val nextStep = holder.parent.activity.findViewById<RoarNextStepView>(R.id.nextStep)
        // findViewById returns null when the view is absent, so the call is skipped.
        if (nextStep != null) {
            nextStep.stopLoading()
        }
    }

}
