package com.renranex.roar.entity

/**
 * @param accosted 是否打招呼
 * @param escort 当前用户是否是陪聊
 * @param online 是否在线
 */
class EscortItem (
        var id: Int? = null,
        var nickname: String? = null,
        var avatar: String? = null,
        var sex: Int = 1,
        var age: Int = 0,
        var city: String? = null,
        var sign: String? = null,
        var accosted:Boolean = false,
        var escort :Boolean = false,
        var online :Boolean = false
)
