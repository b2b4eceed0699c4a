/*
 * Runnable that, when run, notifies ObserverCenter of IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE;
 * stateless, so one instance can be posted repeatedly.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

object FollowRoomListRefreshTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE)
    }
}
