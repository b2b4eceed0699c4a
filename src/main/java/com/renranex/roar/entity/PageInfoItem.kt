/*
 * Holds one page of a paged list: the total count, page count, page number and page size, plus
 * that page's GetRedDetailItem entries, with Gson mapping each field to its snake_case key.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PageInfoItem (
        @SerializedName("total")
        val total: Int = 0, //	总数量
        @SerializedName("total_page")
        val total_page: Int = 0, //	总页数
        @SerializedName("page")
        val page: Int = 0, //	当前页码
        @SerializedName("size")
        val size: Int = 0, //	每页数量
        @SerializedName("items")
        val items: List<GetRedDetailItem>? = null,
): Serializable
