/*
 * One Serializable state entry; Gson maps JSON keys onto properties with other names, such as desc
 * to stateInfo and choose_lowest_nobility to can_use_level_tag.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NobilityOnlineItem(
    val serialVersionUID: Long = -1,
    @SerializedName("id")
    val id: String?,
    @SerializedName("icon_url")
    val stateIconUrl: String?,
    @SerializedName("desc")
    val stateInfo: String?,
    @SerializedName("choose_lowest_nobility")
    val can_use_level_tag: String?,
    @SerializedName("chosen")
    val checked: Boolean?
) : Serializable
