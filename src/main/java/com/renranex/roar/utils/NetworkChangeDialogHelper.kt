package com.renranex.roar.utils

/** The network-change dialog helper is [NetworkChangeManager] under another name. */
typealias NetworkChangeDialogHelper = NetworkChangeManager
