/*
 * Stops the loading state of mEnterBtn in the login fragment's view; does nothing if the view or
 * button is gone.
 */
package com.renranex.roar.fragment

import com.renranex.roar.R
import com.renranex.roar.widget.RoarButtonView

internal class StopLoadingRunnable(private val fragment: LoginOneClickListener) : Runnable {

    override fun run() {
        val mEnterBtn = fragment.fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)
        mEnterBtn?.stopLoading()
    }
}
