/*
 * Holds nobility data read from snake_case JSON keys, with every field nullable, and implements
 * Serializable so instances can be written as serialized objects.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Nobility(
    private val serialVersionUID: Long = -1L,
    @SerializedName("nobility_id")
    val nobility_id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("shadow_id")
    val shadow_id: Boolean?,
    @SerializedName("award_wait_get")
    val award_wait_get: Boolean?,
    @SerializedName("nobility_online_status")
    val nobility_online_status: NobilityOnlineStatus?,
    @SerializedName("online_status")
    val online_status: NobilityOnlineStatus?
) : Serializable
