/*
 * Holds a user's profile fields and relationship flags; defaults such as age 18 apply only when a
 * constructor call omits that argument.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.Address

data class UserIMExtraInfo(
    val score: String?,
    val relation_type: String?,
    var one_day_cp: Boolean = false,
    var chat_red: Boolean = false,
    var official_user: Boolean = false,
    var user_id: Int = 0,
    var level: Int = 0,
    var nickname: String?,
    var avatar: String?,
    var sex: Int = 0,
    var address: Address?,
    var age: Int = 18,
    var online_status: String?,
    var room_game_type: String?,
    var follow_status: String?
)
