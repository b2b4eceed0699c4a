/*
 * Result of receiving a red packet; amount stays 0 if the key is missing.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class RedPacketReceiveOk {
    @SerializedName(value = "amount")
    var amount:Int = 0
}
