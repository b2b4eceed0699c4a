/*
 * A pay listener whose success and failure callbacks do nothing.
 */
package com.renranex.roar.ui.activity

import unnamed.PayManager

class NoopCallback : PayManager.PayListener {

    override fun onSuccess() {

    }

    override fun onFailed() {

    }
}
