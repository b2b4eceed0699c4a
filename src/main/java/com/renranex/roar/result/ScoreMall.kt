/*
 * Two Long times read from replenishment_time and new_time, each defaulting to zero.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ScoreMall :Serializable {

    @SerializedName("replenishment_time")
    var replenishmentTime:Long = 0
    @SerializedName("new_time")
    var newTime:Long = 0
}
