/*
 * Stops the loading state of the next-step button in CompleteHeadPicActivity whenever this
 * runnable is executed.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.R
import com.renranex.roar.widget.RoarNextStepView

internal class StopLoadingRunnable(private val activity: CompleteHeadPicActivity) : Runnable {
    override fun run() {
        activity?.findViewById<RoarNextStepView>(R.id.nextStep)?.stopLoading()
    }

}
