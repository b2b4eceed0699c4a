/*
 * Carries the details of one family invitation; only user_avatar_list has a default, an empty
 * list, so every other field must be supplied on construction.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

data class FamilyInviteDetailResult(
    val home_group_id: Int,
    val invite_log_id: String,
    val invite_user_nickname: String,
    val month_change_home_group_max_cnt: Int,
    val name: String,
    val user_avatar_list: List<String> = mutableListOf(),
    val user_cnt: Int
):BaseResult()
