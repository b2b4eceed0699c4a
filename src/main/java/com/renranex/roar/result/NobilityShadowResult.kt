/*
 * Gson-read server response with shadow flags and two LowestNobility values; every field is
 * nullable, so a key missing from the JSON leaves null.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NobilityShadowResult(
    val serialVersionUID: Long = -1,
    @SerializedName("shadow_id") val shadow_id: Boolean?,
    @SerializedName("shadow_enter_room") val shadow_enter_room: Boolean?,
    @SerializedName("lowest_shadow_id") val lowest_nobility: LowestNobility?,
    @SerializedName("lowest_shadow_enter_room") val lowest_shadow_enter_room:LowestNobility?
): BaseResult(),
    Serializable{


}
