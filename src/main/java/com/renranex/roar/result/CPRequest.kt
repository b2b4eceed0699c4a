/*
 * Gson model pairing the target user's info with a request id string.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class CPRequest {
    @SerializedName(value = "user")
    var toUserInfo : UserInfoResult? = null
    @SerializedName(value = "request_id")
    var requestId: String = ""
}
