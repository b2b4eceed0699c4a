/*
 * Runnable that stops the loading state of the login enter button, or does nothing without a view.
 */
package com.renranex.roar.fragment

import com.renranex.roar.R
import com.renranex.roar.widget.RoarButtonView

class EnterButtonStopLoadingTask(private val fragment: LoginDefaultFragmentV2) : Runnable {

    override fun run() {
        fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.stopLoading()
    }
}
