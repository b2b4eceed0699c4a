/*
 * Stops the loading state of the binding fragment's enter button, and does nothing if the
 * fragment's view is gone.
 */
package com.renranex.roar.fragment

import com.renranex.roar.R
import com.renranex.roar.widget.RoarButtonView

internal class EnterBtnResetRunnable(val owner: BindPhoneEnterClickListener) : Runnable {
    override fun run() {
        owner.fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.stopLoading()
    }
}
