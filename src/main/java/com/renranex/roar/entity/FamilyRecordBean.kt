/*
 * One user's family join or exit entry; only exit_type is reassignable afterward.
 */
package com.renranex.roar.entity

data class FamilyRecordBean(
    val avatar: String = "",
    val invite_user_nickname: String = "",
    val join_type: String? ="",
    var exit_type: String? = "",
    val nickname: String = "",
    val time: String = "",
    val user_id: Int = 0
)
