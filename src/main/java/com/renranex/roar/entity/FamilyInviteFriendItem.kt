/*
 * Holds one user's profile for a list, with a mutable invited flag that defaults to false.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.Address

/**
 * The first seven parameters have no defaults and must be passed.
 */
data class FamilyInviteFriendItem(
    val avatar: String,
    val nickname: String,
    val sex: Int,
    var room_game_type: String?,
    var level: Level?,
    var score: Int?,
    var address: Address?,
    var user_id: Int? = 0,//用户id
    var constellation: String? = "", //星座
    var age: Int = 0, //年龄
    var invited: Boolean = false //是否邀请
)
