package com.renranex.roar.fragment

import unnamed.PayManager

/**
 * Both payment outcomes are ignored.
 */
class RechargeAlipayNoOpCallback : PayManager.PayListener {
    override fun onSuccess() {
    }

    override fun onFailed() {
    }
}
