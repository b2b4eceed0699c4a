/*
 * Gson-mapped record of one red packet claim: claimer, amount, luckiest flag and time;
 * Serializable for Java serialization.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * sortNo has no SerializedName, so Gson matches the key sortNo.
 */
data class GetRedDetailItem(
    var sortNo: Int=1,
    @SerializedName("user_id")
    val user_id: Int? = null,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("balance")
    val balance: Int = 0,
    @SerializedName("luckiest")
    val luckiest: Boolean?,
    @SerializedName("time")
    val time: String?
) : Serializable
