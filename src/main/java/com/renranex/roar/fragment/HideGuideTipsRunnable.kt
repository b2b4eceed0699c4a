/*
 * Runnable that hides the guidePublicTips text view in the owner's fragment, doing nothing when
 * the fragment has no view or no such child.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.TextView
import com.renranex.roar.R

/**
 * 隐藏引导提示
 */
internal class HideGuideTipsRunnable(val owner: UserGuideTipObserver) : Runnable {

    override fun run() {
        if (owner.fragment.view?.findViewById<TextView>(R.id.guidePublicTips) != null) {
            owner.fragment.view?.findViewById<TextView>(R.id.guidePublicTips)?.visibility = View.GONE
        }
    }
}
