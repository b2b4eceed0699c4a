package com.renranex.roar.entity

/**
 * 观众申请上麦
 */
data class GroupBattleApplyMicBean(var seatNum: Int = 0,var side:String = "")
