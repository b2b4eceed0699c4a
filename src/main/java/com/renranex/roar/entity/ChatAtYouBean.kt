/*
 * Mutable data class of nickname, user id and user name; equality compares all three.
 */
package com.renranex.roar.entity

data class ChatAtYouBean(
        var nickname: String,
        var userid: Int,
        var userName: String
)
