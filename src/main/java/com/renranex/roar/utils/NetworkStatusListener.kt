/*
 * Forwards network changes to ObserverCenter under ISSUE_KEY_NETWORK_CHANGE_NOTIFY, sending true
 * on connect and false on disconnect. The network type is ignored, so observers learn only whether
 * a connection exists.
 */
package com.renranex.roar.utils

import com.blankj.utilcode.util.NetworkUtils
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class NetworkStatusListener : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY,true)
    }

    override fun onDisconnected() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_NETWORK_CHANGE_NOTIFY,false)
    }
}
