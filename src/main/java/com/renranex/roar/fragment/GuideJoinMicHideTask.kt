/*
 * Runnable that hides the join-mic guide when run; if the fragment has no view by then, it does
 * nothing.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.LinearLayout

import com.renranex.roar.R

class GuideJoinMicHideTask(private val owner: GuideJoinMicObserver) : Runnable {

    override fun run() {
        owner.fragment.view?.findViewById<LinearLayout>(R.id.guideJoinMic)?.visibility = View.GONE
    }
}
