/*
 * Holds recommended rooms, empty by default, plus a flag from exist_more.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

class NewRoomRecommend {
    var items: List<RoomData> = listOf()

    @SerializedName("exist_more")
    var existMore: Boolean = false
}
