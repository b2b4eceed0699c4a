/*
 * Immutable game list entry; data class equality compares title, level_limit, pic and url.
 */
package com.renranex.roar.result

data class GameCenterConfigItem(
    val title: String,
    val level_limit: Int,
    val pic: String,
    val url: String
)
