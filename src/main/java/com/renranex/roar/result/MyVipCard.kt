/*
 * A Serializable record that Gson reads from snake_case keys; the remaining duration and its unit
 * may be null, but send_coins and vip_card_id are non-null Ints.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MyVipCard(
    @SerializedName("remain_duration")
    var remain_duration: Int?,
    @SerializedName("duration_unit")
    var duration_unit: String?,
    @SerializedName("send_coins")
    var send_coins: Int,
    @SerializedName("vip_card_id")
    var vip_card_id: Int
) :
    Serializable
