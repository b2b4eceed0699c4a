/*
 * Describes one family: member and room counts, weekly values held as strings, member and room
 * lists, and a level; the fields declared var can be changed after the object is built.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.UserInfoResult

/**
 * index starts at -1, and the nullable fields (both lists, the level, apply_status and the texts)
 * start at null, so readers must check for these unset values before use.
 */
data class FamilyInfoEntity(
        val id: Int = 0,
        val name: String = "",
        val user_cnt: Int = 0,
        var apply_status: String? = null,
        val avatar: String = "",
        val week_active_val: String = "",
        var isTop: Boolean = false,
        var index: Int = -1,
        var week_prestige_val: String? = null,
        var introduction: String? = null,
        var max_user_cnt: Int = 0,
        var room_user_cnt: Int = 0,
        var user_list: List<UserInfoResult.HomeGroupInfo>? = null,
        var room_list: MutableList<FamilyRoomData>? = null,
        var week_active_rank: Int = 0,
        var sign_in: Boolean = false,
        var position : Int = 0,
        var home_group_level: Level? = null
):BaseResult()
