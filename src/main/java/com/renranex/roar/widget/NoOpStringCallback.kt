/*
 * Singleton JavaScript string-value callback that ignores every value it receives.
 */
package com.renranex.roar.widget

import com.renranex.roar.ui.hybrid.JsReturnValueCallback

object NoOpStringCallback : JsReturnValueCallback<String> {

    override fun onValue(msg: String) {
    }
}
