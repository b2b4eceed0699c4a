/*
 * Holds one profile entry; only pic_urls is reassignable, and curr_room_id and pic_urls default to
 * null.
 */
package com.renranex.roar.entity

data class Item(
        val age: Int,
        val avatar: String,
        val constellation: String,
        val curr_room_id: Int? = null,
        val id: Int,
        val location: Location?,
        val nickname: String,
        var pic_urls: List<String>? = null,
        val room_game_type: String,
        val sex: Int,
        val sign: String
)
