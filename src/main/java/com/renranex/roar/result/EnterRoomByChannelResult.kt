/*
 * Immutable record of a channel, an id, and start and end date strings.
 */
package com.renranex.roar.result

data class EnterRoomByChannelResult(
    val channel: String,
    val end_date: String,
    val id: Int,
    val start_date: String
)
