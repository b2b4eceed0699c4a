/*
 * Generic paged list response; subclasses such as ApplyMicListResult fix T to the row type.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

open class BaseListResult<T> : BaseResult() {
    /**
     * Null, not empty, until the JSON supplies items.
     */
    var items: List<T>? = null
    var total = 0
    var page = 0
    var size = 0
    @SerializedName("total_page")
    var totalPage = 0
}
