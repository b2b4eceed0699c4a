/*
 * Fetches the device info again each time the network reconnects; a disconnect does nothing.
 */
package com.renranex.roar.ui.main

import com.blankj.utilcode.util.NetworkUtils

class NetworkConnectedListener(private val activity:MainActivity) : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onDisconnected() {}

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        // The safe call skips the fetch when the view model is null.
        activity.viewModel?.getDeviceInfo()
    }
}
