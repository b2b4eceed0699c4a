/*
 * Stateless Runnable that broadcasts the team fight MVP update event each time it is run or
 * posted.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

object TeamFightMvpNotifier : Runnable {
    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_MVP_UPDATE)
    }
}
