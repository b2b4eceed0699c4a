package com.renranex.roar.result

data class Item(
    val id: Int?,
    val room_bg: RoomBg?
) {
    // Items are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Matches equals by hashing only id; a null id hashes to 0.
        return id?.hashCode() ?: 0
    }
}
