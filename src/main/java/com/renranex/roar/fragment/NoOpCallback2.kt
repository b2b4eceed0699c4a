package com.renranex.roar.fragment

import unnamed.PayManager

/**
 * Both payment outcomes are ignored.
 */
class NoOpCallback2 : PayManager.PayListener {
    override fun onSuccess() {
    }

    override fun onFailed() {
    }
}
