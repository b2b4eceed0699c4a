/*
 * When run, publishes the search activity's current input text under the room search update key.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class SearchRoomUpdateRunnable(private val activity: SearchActivity) : Runnable{
    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SEARCH_UPDATE_ROOM, activity.getEditText())

    }
}
