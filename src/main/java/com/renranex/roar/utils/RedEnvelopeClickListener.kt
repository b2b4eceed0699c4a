package com.renranex.roar.utils

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.RedEnvelopeBean

/**
 * A tap on the floating red envelope asks the room screen to open its red packet list, where
 * [bean] can be taken.
 */
internal class RedEnvelopeClickListener(private val bean: RedEnvelopeBean?) : View.OnClickListener {
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_RED_ENVELOPES_ONCLICK_EVENT, bean)
    }
}
