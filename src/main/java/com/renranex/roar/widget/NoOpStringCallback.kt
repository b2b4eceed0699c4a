package com.renranex.roar.widget

import com.renranex.roar.ui.hybrid.ValueCallback2

/**
 * Shared callback for callers that do not need the string result.
 */
object NoOpStringCallback : ValueCallback2<String> {

    override fun onValue(msg: String) {
    }
}
