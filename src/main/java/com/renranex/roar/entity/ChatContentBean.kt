/*
 * Immutable data class pairing a content string with a SimpleUser.
 */
package com.renranex.roar.entity

data class ChatContentBean(
        val content: String,
        val user: SimpleUser
)
