/*
 * Payment listener whose success and failure callbacks both do nothing.
 */
package com.renranex.roar.ui.activity

import unnamed.PayManager

class EmptyResultCallback: PayManager.PayListener{
    override fun onSuccess() {
    }

    override fun onFailed() {
    }
}
