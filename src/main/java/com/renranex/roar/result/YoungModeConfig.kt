/*
 * Young mode switch, false by default, plus the Int list read from the JSON key defaultRoomId.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class YoungModeConfig : Serializable {
    @SerializedName(value = "open") var open: Boolean? = false
    @SerializedName(value = "defaultRoomId") val defaultRoomIds : List<Int> = emptyList()
}
