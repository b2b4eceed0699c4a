/*
 * Runnable that hides the send-gift guide, holding its GuideVisibilityObserver only to reach the
 * fragment; without a view it does nothing.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.LinearLayout

import com.renranex.roar.R

internal class GuideSndGiftHideTask(private val owner: GuideVisibilityObserver) : Runnable {

    override fun run() {
        owner.fragment.view?.findViewById<LinearLayout>(R.id.guideSndGift)?.visibility = View.GONE
    }
}
