/*
 * Result of creating a red packet: amount and expiry in minutes, both 0 when missing.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class RedPacketGenerateOk {
    @SerializedName(value = "amount")
    var amount : Int = 0
    @SerializedName(value = "expires_minutes")
    var expires_minutes : Int = 0

}
