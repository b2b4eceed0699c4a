/*
 * Implements PayManager.PayListener with success and failure callbacks that do nothing.
 */
package com.renranex.roar.ui.activity

import unnamed.PayManager

class EmptyPayCallback : PayManager.PayListener {
    override fun onSuccess() {

    }

    override fun onFailed() {

    }
}
