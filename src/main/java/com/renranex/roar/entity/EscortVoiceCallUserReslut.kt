/*
 * Holds what is needed to join an escort voice call: the channel name, call id, token and a user
 * summary.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.SimpleUserResult

class EscortVoiceCallUserReslut : BaseResult() {

    /**
     * Each key repeats its property name, so the JSON keys stay fixed if a property is renamed.
     */
    @SerializedName("channel_name")
    var channel_name: String? = null

    @SerializedName("call_id")
    var call_id: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("user")
    var user: SimpleUserResult? = null
}
