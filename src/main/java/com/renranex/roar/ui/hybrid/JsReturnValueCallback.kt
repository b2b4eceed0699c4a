package com.renranex.roar.ui.hybrid

/**
 * Receives the value a page's JavaScript handler returns to native code.
 */
fun interface JsReturnValueCallback<T> {
    fun onValue(value: T)
}
