/*
 * Paged list of intimacy word items with page, size, total and total_page counters.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class CustomIntimacyWords {
    /**
     * Null when the JSON leaves out items.
     */
    @SerializedName("items")
    var items: List<CustomIntimacyWordsItems>? = null

    @SerializedName("page")
    var page: Int = 0

    @SerializedName("size")
    var size: Int = 0

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("total_page")
    var totalPage: Int = 0
}
