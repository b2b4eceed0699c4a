/*
 * Immutable profile record whose weekly activity and prestige values are nullable strings.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.Address

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class FamilyRankBean(
    val address: Address? = null,
    val age: Int = 0,
    val avatar: String = "",
    val constellation: String? = "",//星座
    val level: Level? = null,
    val nickname: String = "",
    val sex: Int=1,
    val user_id: Int=0,
    val week_active_val: String? = "",//周活值
    val week_prestige_val: String? = ""//周威望
)
