/*
 * The shared room's id, title and game type as plain properties.
 */
package com.renranex.roar.result

data class ShareRoomInfo(
        val id: Int,
        val title: String,
        val room_game_type: String
)
