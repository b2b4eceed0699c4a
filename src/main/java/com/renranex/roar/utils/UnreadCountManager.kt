package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * Unread counts: the IM service's and the app's own (greetings); observers of
 * ISSUE_MAIN_UPDATE_UNREAD hear the total when either changes.
 */
object UnreadCountManager {

    var roarUnReadCount: Int = 0
        set(value) {
            field = value
            notifyTotal()
        }

    private var rcUnReadCount: Int = 0

    fun setRCUnReadCount(count: Int) {
        rcUnReadCount = count
        notifyTotal()
    }

    fun getTotalUnReadCount(): Int = rcUnReadCount + roarUnReadCount

    private fun notifyTotal() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MAIN_UPDATE_UNREAD, getTotalUnReadCount())
    }
}
