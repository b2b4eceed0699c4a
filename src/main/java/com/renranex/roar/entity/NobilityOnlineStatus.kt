/*
 * Holds one online status that Gson reads from the keys id, text and icon; each value is nullable,
 * so a missing key leaves it null.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NobilityOnlineStatus(
        private val serialVersionUID: Long = -1L,
        @SerializedName(value = "id")
        val id: String?, //	在线状态id
        @SerializedName(value = "text")
        val text: String?, //	在线状态文案
        @SerializedName(value = "icon")
        val icon: String? //	在线状态图标
): Serializable
