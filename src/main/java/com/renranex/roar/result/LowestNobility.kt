/*
 * A Serializable BaseResult with a nullable id and name, read from JSON keys of the same names.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LowestNobility(
    val serialVersionUID: Long = -1,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
) : BaseResult(), Serializable
