/*
 * Gson-mapped user summary for red packets, with total_balance, total_cnt and get_cnt as Long
 * counters; Serializable for Java serialization.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * user_id defaults to 0 here, whereas GetRedDetailItem defaults it to null.
 */
data class GetRedUserInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("user_id")
    val user_id: Int? = 0,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("total_balance")
    val total_balance: Long = 0,
    @SerializedName("total_cnt")
    val total_cnt: Long = 0,
    @SerializedName("get_cnt")
    val get_cnt: Long = 0,
    @SerializedName("time")
    val time: String?
) : Serializable
