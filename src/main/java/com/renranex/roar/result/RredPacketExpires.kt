/*
 * Holds the parsed amount, which stays zero when the amount key is missing.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

/**
 * 红包过期退回
 */
class RredPacketExpires {

    @SerializedName("amount")
    var amount:Int = 0
}
