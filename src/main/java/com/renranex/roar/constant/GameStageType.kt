package com.renranex.roar.constant

/**
 * PACKAGE_NAME:com.renranex.roar.constant
 * 游戏阶段
 */
enum class GameStageType(val type: String) {
    /**
     * Each type string matches its constant name exactly.
     */
    START("START"),//开始
    SPEAK("SPEAK"),//发言
    VOTE("VOTE"),//投票
    PK_SPEAK("PK_SPEAK"),//PK发言
    PK_VOTE("PK_VOTE")//PK投票

}
