/*
 * Immutable show flag and optional URL, hidden and null by default.
 */
package com.renranex.roar.result

data class BubbleBanner(
    val show: Boolean = false,
    val url:String? = null
)
