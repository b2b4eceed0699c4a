package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object RocketPopClickListener : View.OnClickListener {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: RocketPopClickListener = this
    override fun onClick(v: View?) {
        // Only broadcasts the show-rocket-pop event; observers decide what to show.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHOW_ROCKET_POP)
    }
}
