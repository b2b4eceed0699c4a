/*
 * Runnable that hides the guideSndMsg text view of the host's fragment, and running it does
 * nothing when that fragment has no view.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R

class GuideSndMsgHider(private val host: GuideSndMsgObserver) : Runnable {
    override fun run() {
        host.fragment.view?.findViewById<TextView>(R.id.guideSndMsg)?.apply {
            visibility = View.GONE
            VdsAgent.onSetViewVisibility(this, View.GONE)
        }
    }
}
