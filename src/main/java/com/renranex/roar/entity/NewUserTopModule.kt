/*
 * Holds two optional modules, a room list and a single banner, each null unless parsed.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

class NewUserTopModule {

    @SerializedName("room_list_module")
    var roomListModule: RoomListModule? = null
    @SerializedName("single_banner_module")
    var singleBannerModule: SingleBannerModule? = null

    val type = ""


}
