/*
 * PayManager listener that ignores both outcomes, for payments that need no follow-up.
 */
package com.renranex.roar.ui.activity

import unnamed.PayManager

class EmptyPayListener internal constructor() : PayManager.PayListener {
    override fun onFailed() = Unit

    override fun onSuccess() {

    }
}
