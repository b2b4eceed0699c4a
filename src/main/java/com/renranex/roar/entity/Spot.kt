/*
 * Holds one user's profile card data, each instance given an id from a counter shared across every
 * Spot.
 */
package com.renranex.roar.entity

data class Spot(
    val id: Long = counter++,
    val nickName: String,
    val picUrl: String,
    val years: String,
    val location: String,
    val photoUrl: String,
    val audioUrl: String,
    var roomPic: String?,
    var chat_room_id: Int?,
    val userid: Int,
    val online_status: String?,
    val sex: Int,
    val follow: Boolean,
    val age: Int,
) {
    companion object {
        /**
         * Starts at 0 and goes up by one each time a Spot is built without an explicit id; copy()
         * keeps the source id.
         */
        private var counter: Long = 0
    }
}
