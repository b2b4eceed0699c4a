package com.renranex.roar.constant

/**
 * PACKAGE_NAME:com.renranex.roar.constant
 * 游戏用户状态
 */
enum class GameUserStatusType(val type: String) {
    /**
     * Type strings equal the constant names. DIE and FLEE both leave NORMAL.
     */
    NORMAL("NORMAL"),//正常
    DIE("DIE"),//死亡
    FLEE("FLEE")//逃跑

}
