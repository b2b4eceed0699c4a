/*
 * Room background image with its start and end dates, parsed from JSON.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RoomBackImgConfig:Serializable {
    /**
     * The JSON key id fills roomID, which stays 0 when the key is absent.
     */
    @SerializedName("id")
    var roomID = 0
    @SerializedName("imageUrl")
    var imageUrl:String? = null
    @SerializedName("start-date")
    var startDate:String? = null
    @SerializedName("end-date")
    var endDate:String? = null
}
