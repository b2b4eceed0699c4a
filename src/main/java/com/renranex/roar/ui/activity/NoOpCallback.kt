/*
 * Payment listener whose success and failure callbacks deliberately do nothing.
 */
package com.renranex.roar.ui.activity

import unnamed.PayManager

class NoOpCallback internal constructor() : PayManager.PayListener {
        override fun onSuccess() { }
        override fun onFailed() { }
    }
