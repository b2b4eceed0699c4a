/*
 * Pairs a title with a non-null list of rooms.
 */
package com.renranex.roar.entity

data class RoomListModule(
    val room_list: List<RoomData>,
    val title: String
)
