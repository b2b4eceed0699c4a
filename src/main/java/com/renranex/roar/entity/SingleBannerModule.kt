/*
 * Banner string paired with a room id; equality and hashing both use exactly these two fields.
 */
package com.renranex.roar.entity

data class SingleBannerModule (
		val banner: String,
		val room_id: Int
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SingleBannerModule) return false

		if (banner != other.banner) return false
		if (room_id != other.room_id) return false

		return true
	}

	/**
	 * Uses the same two fields as equals, keeping the hash contract.
	 */
	override fun hashCode(): Int {
		var result = banner.hashCode()
		result = 31 * result + room_id
		return result
	}
}
