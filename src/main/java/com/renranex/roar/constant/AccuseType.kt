package com.renranex.roar.constant

/**
 * PACKAGE_NAME:com.renranex.roar.constant
 * 举报对象类型
 */
enum class AccuseType(val type:String) {
    /**
     * Each type string is the lowercase constant name, not the name itself.
     */
    ROOM("room"),//举报房间
    USER("user"),//举报用户
    SINGLE_CHAT("single_chat"),//一对一聊天举报用户
    DYNAMIC("dynamic"),//动态
}
