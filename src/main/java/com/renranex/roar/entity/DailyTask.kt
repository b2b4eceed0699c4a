/*
 * Daily task entry combining activity and prestige values, progress, flame count and invite award
 * details.
 */
package com.renranex.roar.entity

data class DailyTask(
    val active_val: Int = 0,
    val desc: String = "",
    val id: Int = 0,
    val prestige_val: Int = 0,
    val status: Int = 0,
    var process: TaskProcess? = null,
    var little_flame_cnt: Int? = 0,
    var invite_award_info: InviteAwardInfo? = null,
    var invited_cnt: Int? = 0
)
