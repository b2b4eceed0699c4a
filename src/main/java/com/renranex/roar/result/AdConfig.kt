/*
 * Gson-mapped, serializable ad settings: a start and end date, a room id, an image, a link to open
 * and an integer open type.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdConfig : Serializable{
    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("roomID")
    var roomID: Int = 0

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("openUrl")
    var openUrl: String? = null

    /**
     * Stays 0 when the JSON leaves this key out.
     */
    @SerializedName("openType")
    var openType: Int = 0
}
