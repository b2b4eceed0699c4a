/*
 * Gson maps the JSON key channel_prefix to channelPrefix, next to a boolean switch.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

data class RoomNoticeConfigItem(
    @SerializedName("channel_prefix")
    var channelPrefix: String,
    @SerializedName("switch")
    var switch: Boolean
)
