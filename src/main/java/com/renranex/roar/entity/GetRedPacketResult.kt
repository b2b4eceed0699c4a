/*
 * Gson result that extends BaseResult with a balance and a nullable follow_room flag.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

class GetRedPacketResult:BaseResult() {

    @SerializedName("balance")
    var balance:Int=0

    @SerializedName("follow_room")
    var follow_room:Boolean?=null

}
