/*
 * A PayManager.PayListener whose success and failure callbacks both do nothing.
 */
package com.renranex.roar.ui.dialog

import unnamed.PayManager

class EmptyCallback: PayManager.PayListener{
    override fun onSuccess() {
    }

    override fun onFailed() {
    }
}
