/*
 * Holds a paged list of red packet logs, with the same counters as PageInfoItem placed directly on
 * the result and GetRedLogsItem entries as the page content.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

data class RedPacketGetLogsResult (
        @SerializedName("total")
        val total: Int = 0, //	总条数
        @SerializedName("total_page")
        val total_page: Int = 0, //	总页数
        @SerializedName("page")
        val page: Int = 0, //	当前页码
        @SerializedName("size")
        val size: Int = 0, //	每页数量
        @SerializedName("items")
        val items: List<GetRedLogsItem>? = null
): BaseResult()
