/*
 * Holds the entering user's profile and level, with the current room's id and title and an
 * optional game type.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class EnterRoomInfo(
        val avatar: String,
        val curr_room_id: Int,
        val id: Int,
        val level: Level,
        val nickname: String,
        val room_game_type: String?,
        val room_title: String,
        val sex: Int
) : BaseResult()
