/*
 * Holds one page of square feed posts, with the page, size, total and total_page counters sent
 * with it.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

/**
 * 广场-动态列表
 */
class DynamicListResult : BaseResult() {
    var items: List<DynamicData>? = null
    var page: Int = 0
    var size: Int = 0
    var total: Int = 0
    @SerializedName(value = "total_page")
    var totalPage: Int = 0
}
