/*
 * Runnable that re-enables the enter button in the observer's fragment and stops its loading
 * animation; it does nothing if the fragment has no view or the button is not found.
 */
package com.renranex.roar.fragment

import com.renranex.roar.R
import com.renranex.roar.widget.RoarButtonView

class EnterButtonRefresher(private val outer: LoginEnterObserver) : Runnable {
    override fun run() {
        outer.fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.setStateViewNew(RoarButtonView.ENABLE_STATE)
        outer.fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.stopLoading()
    }
}
