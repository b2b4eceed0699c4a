/*
 * Holds one listed red packet: its condition, the releasing user's id, nickname and avatar, total
 * balance, remaining time, tip, status and claimed flag, each filled by Gson from the key of the
 * same name.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RedPacketItem : Serializable {

    var id : String? = null
    @SerializedName("condition")
    var condition: String? = null
    @SerializedName("release_user_id")
    var release_user_id = 0
    @SerializedName("release_user_nickname")
    var release_user_nickname: String? = null
    @SerializedName("total_balance")
    var total_balance = 0
    @SerializedName("left_time")
    var left_time = 0
    @SerializedName("tip")
    var tip: String? = null
    /**
     * Kept as a plain string, unlike RedEnvelopeBean's enum; RedPacketList defines the END,
     * EXPIRE, WAIT and RUNNING strings.
     */
    @SerializedName("status")
    var status: String? = null
    @SerializedName("get")
    var get = false

    @SerializedName("release_user_avatar")
    var release_user_avatar:String?=null

}
