/*
 * Gson-mapped record of one red packet a user claimed, with its room, title, cover, amount
 * received and time.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * get_balance is a Long, unlike the Int balance of GetRedDetailItem and GetRedPacketResult.
 */
data class GetRedLogsItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("red_packet_id")
    val red_packet_id: String?,
    @SerializedName("room_id")
    val room_id: Int = 0,
    @SerializedName("title")
    val title: String?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("get_balance")
    val get_balance: Long = 0,
    @SerializedName("time")
    val time: String?
) : Serializable
