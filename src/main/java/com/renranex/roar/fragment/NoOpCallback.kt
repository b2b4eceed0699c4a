/*
 * PayManager listener whose success and failure callbacks both do nothing.
 */
package com.renranex.roar.fragment

import unnamed.PayManager

class NoOpCallback : PayManager.PayListener {
    override fun onFailed() {
    }
    override fun onSuccess() {
    }
}
