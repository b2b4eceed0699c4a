package com.renranex.roar.ui.activity

import com.renranex.roar.R
import com.renranex.roar.widget.RoarButtonView

class CancelAccountCheckStopLoadingRunnable(private val outer: AgreeClickListener) : Runnable {
    override fun run() {
        // If btnAgree is gone, findViewById returns null and stopLoading is skipped.
        outer.activity.findViewById<RoarButtonView?>(R.id.btnAgree)?.stopLoading()
    }
}
