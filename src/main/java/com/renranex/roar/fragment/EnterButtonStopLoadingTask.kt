package com.renranex.roar.fragment

import com.renranex.roar.R
import com.renranex.roar.widget.RoarButtonView

class EnterButtonStopLoadingTask(private val holder: LoginHolder) : Runnable {

    /**
     * Stops the enter button's loading state; does nothing once the fragment's view is gone.
     */
    override fun run() {
        holder.host.fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.stopLoading()
    }
}
