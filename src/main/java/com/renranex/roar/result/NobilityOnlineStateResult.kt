/*
 * A Serializable BaseResult whose stateList comes from the JSON "items" array of
 * NobilityOnlineItem entries, or is null when that array is absent.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NobilityOnlineStateResult(
    val serialVersionUID: Long = -1,
    @SerializedName("items")
    val stateList: MutableList<NobilityOnlineItem>?
) : BaseResult(), Serializable
