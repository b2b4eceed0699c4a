/*
 * One page of feed posts, plus the paging counters returned with it.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

class TrendListResult : BaseResult() {

    var page = 0
    var size = 0
    var total = 0
    @SerializedName("total_page")
    var totalPage = 0

    var items: List<TrendData>? = null
}
