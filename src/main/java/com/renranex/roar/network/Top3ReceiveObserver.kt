/*
 * Relays each top-three message from the TopListCache callback to ObserverCenter under
 * ISSUE_ON_TOP3_RECEIVE, passing the message on unchanged.
 */
package com.renranex.roar.network

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import unnamed.Top3Message
import unnamed.TopListCache

class Top3ReceiveObserver internal constructor() : TopListCache() {
    override fun onTop3Receive(data: Top3Message) {

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_ON_TOP3_RECEIVE, data)
    }
}
