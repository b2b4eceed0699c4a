/*
 * Serializable user summary with hand-written equals and hashCode over the same eight fields, so
 * equal values always hash equally; generated copy and toString still cover all ten properties.
 */
package com.renranex.roar.entity

import java.io.Serializable

data class SimpleUser (
        val avatar: String,
        val id: Int,
        val nickname: String,
        val sex: Int,
        val curr_room_id: Int?,
        val room_title: String?,
        var room_game_type: String?,
        var level: Level?,
        var score: Int?,
        var user_id: Int? = 0
) : Serializable {

    // score and user_id are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleUser) return false

        // The first mismatch returns false; two users differing only in score reach the final
        // true.
        if (avatar != other.avatar) return false
        if (id != other.id) return false
        if (nickname != other.nickname) return false
        if (sex != other.sex) return false
        if (curr_room_id != other.curr_room_id) return false
        if (room_title != other.room_title) return false
        if (room_game_type != other.room_game_type) return false
        if (level != other.level) return false

        return true
    }

    /**
     * Uses a 31-multiplier fold over exactly the fields equals checks; changing one without the
     * other breaks hash-based collections.
     */
    override fun hashCode(): Int {
        var result = avatar.hashCode()
        result = 31 * result + id
        result = 31 * result + nickname.hashCode()
        result = 31 * result + sex
        // A null room id contributes 0, like room id 0, but equals still tells them apart.
        result = 31 * result + (curr_room_id ?: 0)
        result = 31 * result + (room_title?.hashCode() ?: 0)
        result = 31 * result + (room_game_type?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        return result
    }
}
