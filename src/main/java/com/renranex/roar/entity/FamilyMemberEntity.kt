package com.renranex.roar.entity

import com.renranex.roar.result.Address

/**
 * 部落群成员实体
 */
data class FamilyMemberEntity(
    val address: Address? = null,//地址
    val age: Int = 0,
    val avatar: String = "",
    val chat_room_id: Int? = null,
    val constellation: String="",//星座
    val level: Level? = null,
    val nickname: String = "",//昵称
    val online_status: String="",//在线状态
    val role: String="MEMBER",//角色
    val sex: Int= 1,//性别
    val total_prestige_val: String="",
    val user_id: Int=0,
    val week_active_val: String="",//活跃值
)
