/*
 * Extends BaseResult with a title, a description, a user id, a paged words list and a remaining
 * count.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class CustomIntimacyResult : BaseResult() {
    var title = ""
    var desc = ""
    var userId = 0
    @SerializedName("words")
    var words: CustomIntimacyWords? = null

    @SerializedName("remain_count")
    var remainCount = 0
}
