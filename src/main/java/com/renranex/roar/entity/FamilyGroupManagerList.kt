/*
 * Holds one page of SimpleUserResult entries plus paging counts, with Gson mapping each JSON key
 * to its property.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.SimpleUserResult

/**
 * Every parameter has a default, so any key missing from the JSON leaves its count at 0 and items
 * null, and callers must null-check items.
 */
data class FamilyGroupManagerList(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("total_page")
    val total_page: Int = 0,
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("size")
    val size: Int = 0,
    @SerializedName("items")
    val items: List<SimpleUserResult>? = null
):BaseResult()
